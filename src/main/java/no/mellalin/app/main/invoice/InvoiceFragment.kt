/*
 * Shows one invoice as a PDF. onCreate reads the invoice title and id from the fragment arguments
 * and puts the title in the toolbar. It then subscribes to the view model's PDF LiveData before
 * asking it to fetch the document. A success renders the bytes in the PDF view, and a failure
 * shows a lasting snackbar. Either outcome hides the progress indicator.
 */
package no.mellalin.app.main.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentInvoiceBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.mobileplanproduct.StatusTexts
import no.mellalin.app.main.support.Resource
import no.mellalin.app.utils.viewBinding

class InvoiceFragment : MainFragment(showToolbar = true, toolBarTitleResId = R.string.invoice_title, bottomNavigationViewVisibility = 0, toolbarNavigationEnabled = true) {

    private val binding: FragmentInvoiceBinding by viewBinding(FragmentInvoiceBinding::bind)
    lateinit var viewModel: InvoiceViewModel

    companion object {
        fun newInstance() = InvoiceFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments!!
        // A missing title or id becomes an empty string rather than null, so the fetch still runs
        // with that value.
        val invoiceTitle = args.getString("invoiceTitle") ?: ""
        val invoiceId = args.getString("invoiceId") ?: ""

        setToolbarTitle(invoiceTitle)
        viewModel = ViewModelProviders.of(this).get(InvoiceViewModel::class.java)
        // With the fragment as lifecycle owner, results arrive only while it is at least started,
        // and the observer is removed when it is destroyed.
        viewModel.getPDF().observe(this) {
            when (it) {
                is Resource.Success -> {
                    openPDF(it.data)
                }
                is Resource.Failure -> {
                    binding.progressView.visibility = View.GONE

                    // StatusTexts maps the error to a string resource, and the close action's
                    // empty body just lets the snackbar dismiss itself.
                    Snackbar.make(binding.invoiceContainer, this.getString(StatusTexts.textFor(it.error)), Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.snackbar_close) { }
                        .show()
                }
            }
        }
        viewModel.fetchInvoiceAsPDF(invoiceId)
    }

    private fun openPDF(byteArray: ByteArray) {
        binding.pdfView.fromBytes(byteArray).load()
        binding.progressView.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_invoice, container, false)
    }

}
