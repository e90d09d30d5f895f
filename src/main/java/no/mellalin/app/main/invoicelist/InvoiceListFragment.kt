/*
 * Shows a list of invoices from a view model in a RecyclerView and opens a detail screen when one
 * is tapped. onCreate subscribes to the view model's row data and error messages and starts the
 * fetch. Each new row data value rebuilds the adapter through setupData, which onViewCreated also
 * calls so that rows already present when the view is created are shown. A dialog built from the
 * view model's display strings lets the user pick an invoice method, and a pick that differs from
 * the current one shows the progress view and asks the view model to update.
 */
package no.mellalin.app.main.invoicelist

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentInvoiceListBinding
import no.mellalin.app.databinding.InvoiceMethodListBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.invoice.InvoiceFragment
import no.mellalin.app.utils.Alert
import no.mellalin.app.utils.UIUtil
import no.mellalin.app.utils.viewBinding

class InvoiceListFragment() : MainFragment(true, R.string.invoice_title, 0, true), InvoiceListAdapter.Callback {
    private val binding by viewBinding(FragmentInvoiceListBinding::bind)
    lateinit var viewModel: InvoiceListViewModel
    lateinit var adapter: InvoiceListAdapter

    companion object {
        fun newInstance() = InvoiceListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(InvoiceListViewModel::class.java)
        // Each new row data value rebuilds the adapter as a whole through setupData, rather than
        // changing the existing one.
        viewModel.getRowData().observe(this, Observer { rowData -> setupData() })
        viewModel.getErrorMessage().observe(this) { errorMessage ->
            Alert.presentAlert(errorMessage, context)
            // Hiding the progress view here ends the loading state when the fetch or an update
            // fails.
            binding.progressView.visibility = View.GONE
        }
        viewModel.fetchInvoices()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.setToolbarTitle(R.string.invoice_title)
        return inflater.inflate(R.layout.fragment_invoice_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.invoiceListRecyclerView.run {
            layoutManager = LinearLayoutManager(this@InvoiceListFragment.context)
        }
        setupData()
    }

    fun setupData() {
        // With no rows yet, this returns without touching the view. The progress view is hidden
        // only once hasFetchedInvoices is true, so rows shown before that keep the spinner
        // visible.
        val data = viewModel.getRowData().value ?: return
        if (viewModel.hasFetchedInvoices) {
            binding.progressView.visibility = View.GONE
        }
        adapter = InvoiceListAdapter(data, context!!, this)
        binding.invoiceListRecyclerView.adapter = adapter
    }

    override fun onClickInvoice(view: View) {
        // The tapped row's layout position is used as the index into the view model for both the
        // title and the invoice number handed to InvoiceFragment.
        val idx = binding.invoiceListRecyclerView.getChildLayoutPosition(view)
        val invoiceFragment = InvoiceFragment.newInstance()
        invoiceFragment.arguments = Bundle().apply {
            putString("invoiceTitle", viewModel.getPageTitleForSelectedInvoice(idx))
            putString("invoiceId", viewModel.getInvoiceNumberFor(idx))
        }
        startFragmentAddtoBackStack(invoiceFragment)
    }

    override fun onClickInvoiceMethod() {
        showInvoicePaymentMethodDialog()
    }

    fun showInvoicePaymentMethodDialog() {
        val dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogBinding = InvoiceMethodListBinding.inflate(LayoutInflater.from(requireContext()))
            setContentView(dialogBinding.root)
        }
        // One radio button is added for each display string, in the same order, so index matches
        // the view model's method index.
        val rg = dialog.findViewById<View>(R.id.radio_group) as RadioGroup
        viewModel.getDisplayStringsForInvoiceMethods().forEachIndexed { index, method ->
            val rb = RadioButton(activity).apply {
                val p = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                )
                // The 10 dp value is converted to pixels and applied as both the top and bottom
                // margin of each button.
                val margin = UIUtil.dpToPx(this@InvoiceListFragment.context!!, 10f)
                p.setMargins(0, margin, 0, margin)
                layoutParams = p
                text = method
                setOnClickListener { rButton ->
                    dialog.dismiss()
                    // Only request an update when a different method is picked
                    if (!viewModel.isInvoiceMethodSelectedAt(index)) {
                        binding.progressView.visibility = View.VISIBLE
                        viewModel.updateSelection(rg.indexOfChild(rButton))
                    }
                }
            }
            rg.addView(rb)
            // The check state is set after the button joins the group, so the method the view
            // model reports as selected starts checked.
            rb.isChecked = viewModel.isInvoiceMethodSelectedAt(index)
        }
        dialog.show()
        // The window size is set after show(), making the dialog as wide as the screen while its
        // height follows its content.
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
