/*
 * Shows a list of service products the user can buy and lets them pick one to order. On each
 * resume it clears the shopping cart, syncs the token, starts the loading view and calls loadInfo.
 * loadInfo fetches products through the view model, which filters them and publishes them via
 * LiveData. The observer set in onViewCreated stores that list and rebuilds the adapter in
 * renderUI. A tap records the position, shows the price and points the next button at an order
 * fragment for that product. The countryCode argument switches between extra-data mode and country
 * top-up mode, changing title, header and filter.
 */
package no.mellalin.app.main.buy.legacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import no.mellalin.app.BaseFragment
import no.mellalin.app.R
import no.mellalin.app.databinding.BuyListFragmentBinding
import no.mellalin.app.main.common.ErrorViewStyle
import no.mellalin.app.main.common.LoadingView
import no.mellalin.app.main.mobileplanproduct.StatusTexts
import no.mellalin.app.main.orderpostpaid.OrderPostpaidFragment
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.payment.models.Receipt
import no.mellalin.app.payment.util.IntentResult
import no.mellalin.app.storage.TokenSync
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.RecyclerUtil
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.TapListener
import no.mellalin.app.utils.analytics.TrackPurchase
import no.mellalin.app.utils.applyFullscreenWithDarkNavigationBar
import no.mellalin.app.utils.viewBinding

class BuyListFragment : BaseFragment(true, R.string.buy_extra_products), TapListener {
    private val binding by viewBinding(BuyListFragmentBinding::bind)

    /**
     * Built directly in onCreate rather than through a ViewModelProvider, so it lives only as long
     * as this fragment instance.
     */
    private var viewModel: BuyListViewModel? = null
    /**
     * Assigned only by the LiveData observer, and onTap indexes into it, so it must be set before
     * any row can be tapped.
     */
    private lateinit var serviceProducts: List<ServiceProduct>
    private var productsAdapter: RecyclerUtil.Adapter? = null

    private var nextButton: Button? = null
    private var payGroup: Group? = null
    private var toPayTextView: TextView? = null
    private var loadingView: LoadingView? = null

    /**
     * A non-null value selects top-up mode; null selects extra-data mode.
     */
    private val countryCode: String?
        get() = arguments?.getString("countryCode")
    private val hideNavigation: Boolean
        get() = arguments?.getBoolean("hideNavigation") ?: false
    private var textViewHeader: TextView? = null
    private var selectedPosition: Int = -1 //should be used only for drawing selection if user changes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (countryCode == null) setToolbarTitle(R.string.extra_data_title) else setToolbarTitle(R.string.topup_idd_title)
        viewModel = BuyListViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (hideNavigation) {
            setNavigationVisibility(View.VISIBLE)
            setToolbarVisibility(false)
        } else {
            activity?.window?.decorView?.applyFullscreenWithDarkNavigationBar()
        }

        // Runs before every reload, so a cart left over from an earlier visit is emptied whenever
        // the screen comes back.
        ShoppingCart.clearCart()
        TokenSync.syncTokenAndCredentials()

        // The retry handler calls loadInfo again, so a failed fetch can be repeated from the error
        // state.
        loadingView?.startLoading(style = ErrorViewStyle.LAVENDER, tryAgainHandler = { loadInfo() }, delay = 0.1)
        loadInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.buy_list_fragment, container, false)
        loadingView = view.findViewById(R.id.loadingView)
        nextButton = view.findViewById(R.id.button_next)
        payGroup = view.findViewById(R.id.payGroup)
        // INVISIBLE rather than GONE keeps the pay area's space reserved until a product is
        // tapped.
        payGroup?.visibility = View.INVISIBLE
        toPayTextView = view.findViewById(R.id.textview_to_pay)
        textViewHeader = view.findViewById(R.id.textview_header)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (countryCode != null) {
            // The !! is needed because countryCode is a custom getter that rereads arguments, so
            // the null check above cannot smart-cast it.
            val countryName = CountryUtil.countryCodeToName(countryCode!!)
            textViewHeader?.text = "${getString(R.string.to_txt).replaceFirstChar { it.titlecase() }} $countryName"
        } else {
            textViewHeader?.visibility = View.GONE
        }

        // Tied to viewLifecycleOwner, so each emission after a fetch replaces the list and redraws
        // it only while the view exists.
        viewModel?.serviceProductLiveData?.observe(viewLifecycleOwner) {
            serviceProducts = it
            renderUI(serviceProducts)
        }
    }

    private fun renderUI(products: List<ServiceProduct>) {
        // A fresh adapter is built on every emission. The renderer lambda reads selectedPosition
        // at bind time, so later rebinds pick up the current selection.
        productsAdapter = RecyclerUtil.Adapter(products)
        productsAdapter?.tapListener = this
        productsAdapter?.register(
            RecyclerUtil.Type(ServiceProduct::class, ViewType.PRODUCT.ordinal) { view, it, index, listener ->
                BuyAdapterViewHolderRenderer.render(binding = view, rm = it, pos = index, selectedPosition = selectedPosition, tapListener = listener)
            }
        )

        binding.recyclerviewBuy.run {
            adapter = productsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Ends the loading state only once the list is attached.
        loadingView?.complete()

        if (hideNavigation) {
            binding.buyListFragment?.setPadding(0, 150, 0, 0) // NOTE: because we hide the actionbar
        }
    }

    private fun loadInfo() {
        // Uses the view lifecycle scope, so the fetch is cancelled if the view is destroyed before
        // it returns.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The result is null only when viewModel is null, and that case does nothing.
            when (val result = viewModel?.syncProducts()) {
                is Resource.Success -> {
                    // Success does not render directly; it filters and posts to LiveData, and the
                    // observer then calls renderUI.
                    viewModel?.loadUserInfo(countryCode, result.data)
                }
                is Resource.Failure -> {
                    // Failure replaces the spinner with an error text and the retry handler set in
                    // onResume.
                    loadingView?.completeWithError(StatusTexts.textFor(result.error))
                }
                null -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 1 is tracked; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val receipt = data?.getParcelableExtra<Receipt>(IntentResult.PRODUCTS)
            TrackPurchase.registerChargeWithReceipt(receipt, context)
        }
    }

    /**
     * Captures the product id when the listener is created, so each tap rebinds the button to the
     * newest choice.
     */
    private fun nextButtonOnClickListener(orderId: String?) = View.OnClickListener {
        val orderFragment   = OrderPostpaidFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("productId", orderId)
        bundle.putString("countryCode", countryCode)
        orderFragment.arguments = bundle
        startFragmentAddtoBackStack(orderFragment)
    }

    override fun onTap(position: Int) {
        // position indexes the same list passed to the adapter in renderUI.
        val serviceProduct = serviceProducts[position]

        payGroup?.visibility = View.VISIBLE
        nextButton?.setOnClickListener(nextButtonOnClickListener(serviceProduct.productId))
        toPayTextView?.text = StringUtil.formatMoney(serviceProduct.amountPrice)
        selectedPosition = position

        // Rebinds every row so both the old and the new selected rows redraw.
        productsAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(
        ): BuyListFragment = BuyListFragment()
    }
}
