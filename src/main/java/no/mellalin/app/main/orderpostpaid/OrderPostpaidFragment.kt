/*
 * Shows the confirmation screen for buying one postpaid service product and leaves the logic to
 * its presenter. onViewCreated reads the product id from the arguments and asks the presenter to
 * load it, and populateView then fills in the name, the price and whether the renewal switch
 * appears. The pay button and the renewal switch forward to the presenter. The presenter answers
 * with showError, which opens a failure screen, or with showReceiptForPurchase, which starts the
 * receipt activity. When that activity returns OK, the screen starts an in-app rating prompt and
 * clears the back stack.
 */
package no.mellalin.app.main.orderpostpaid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import no.mellalin.app.InAppRating
import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentOrderPostpaidBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.legacy.PaymentCompletedActivity
import no.mellalin.app.main.buy.legacy.PaymentFailedFragment
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.viewBinding

class OrderPostpaidFragment : MainFragment(true, R.string.confirm_purchase, 8, true), OrderPostpaidContract.View {
    /**
     * Created together with the fragment, so the presenter exists before any view callback runs;
     * it is unbound in onDestroy.
     */
    val presenter: OrderPostpaidContract.Presenter = OrderPostpaidPresenter(this)

    /**
     * Used only for loadingView and renewGroup; the other views are looked up by id in
     * onCreateView.
     */
    private val binding: FragmentOrderPostpaidBinding by viewBinding(FragmentOrderPostpaidBinding::bind)

    private var switch: SwitchCompat? = null
    var infoTextView: TextView? = null
    var renewTextView: TextView? = null

    var productNameTextView: TextView? = null
    var productPriceTextView: TextView? = null
    var totalPriceTextView: TextView? = null
    var payButton: TextView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_order_postpaid, container, false)

        switch = view?.findViewById(R.id.switch_renew)
        infoTextView = view?.findViewById(R.id.textview_info)
        renewTextView = view?.findViewById(R.id.textview_renew_month)
        productNameTextView = view?.findViewById(R.id.textview_product_name)
        productPriceTextView = view?.findViewById(R.id.textview_product_price)
        totalPriceTextView = view?.findViewById(R.id.textview_to_pay)

        infoTextView?.visibility = View.GONE

        payButton = view?.findViewById(R.id.button_next)

        // The loading overlay stays visible until showError or showReceiptForPurchase hides it.
        payButton?.setOnClickListener {
            presenter.buySelectedProduct()
            binding.loadingView.visibility = View.VISIBLE
        }

        // The info text is shown only while renewal is switched on, and the presenter receives
        // every change.
        switch?.setOnCheckedChangeListener { _, isChecked ->
            presenter.updateRenewing(isChecked)

            if (isChecked) {
                infoTextView?.visibility = View.VISIBLE
            } else {
                infoTextView?.visibility = View.GONE
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // A missing argument bundle or key falls back to an empty id, which is still passed to the
        // presenter.
        val productId = bundle?.getString("productId") ?: ""
        presenter.loadServiceProduct(productId)


    }
    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun populateView(product: ServiceProduct, recurringAvailable: Boolean) {
        productNameTextView?.apply {
            // These categories keep their full description; every other product is shortened by
            // stripping prefixes and is then uppercased.
            text = if (product.serviceCategory == "MORO"
                    || product.serviceCategory == "MOROB"
                    || product.serviceCategory == "MOROEUT"
                    || product.serviceCategory == "MOROT") {
                product.productDesc
            }else{
                // Prefixes are removed in this order, and replace removes every occurrence in the
                // text, not only a leading one.
                val shortDesc = product.productDesc?.replace("MyData ", "")
                        ?.replace("Datapakke ", "")
                        ?.replace("Data ", "")
                StringUtil.formatTextWithCharactersAndNumbers(shortDesc, " ")
                        .uppercase()
            }
        }
        totalPriceTextView?.text = StringUtil.formatMoney(product.amountPrice)
        productPriceTextView?.text = StringUtil.formatMoney(product.amountPrice)
        // The renewal row is hidden when the product offers no recurring option.
        binding.renewGroup.isVisible = recurringAvailable
    }

    companion object {
        fun newInstance(): OrderPostpaidFragment {
            return OrderPostpaidFragment()
        }
    }

    override fun showError(error: String) {
        binding.loadingView.visibility = View.GONE
        startFragment(PaymentFailedFragment.newInstance())
    }

    override fun showReceiptForPurchase(orderId: String, product: ServiceProduct?, isRecurring: Boolean) {
        binding.loadingView.visibility = View.GONE
        // A null product still produces a receipt, with a placeholder name and a zero price.
        val purchaseName = product?.productDesc ?: "N/A"
        val price = product?.amountPrice ?: 0.0
        val bundle = Bundle()
        bundle.apply {
            putString("productTitle", getString(R.string.purchase_invoice_title))
            putString("orderId", orderId)
            putString("productSubtitle", getString(if (isRecurring) R.string.recurring_info_text else R.string.purchase_month_text))
            // toInt truncates, so a price of 99.9 appears on the receipt as 99.
            putIntegerArrayList("productPrices", arrayListOf(price.toInt()))
            putStringArrayList("productNames", arrayListOf(purchaseName))
        }

        val intent = Intent(activity, PaymentCompletedActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, RequestCode.RECEIPT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code leaves this screen and the back stack unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == RequestCode.RECEIPT) {
            InAppRating.launchInAppRating(requireContext(), requireActivity())

            // Pop the whole back stack
            fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    object RequestCode {
        /**
         * Request code that ties the receipt activity's result back to onActivityResult.
         */
        const val RECEIPT = 4
    }
}
