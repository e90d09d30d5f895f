/*
 * Shows the mobile plans for one group and country as a Compose screen, lets the user pick a plan
 * and buy it, and then routes the purchase outcome. onCreate reads the fragment arguments, empties
 * the shopping cart and creates MobilePlansViewModel. onCreateView starts a plan fetch, picks an
 * index from the view model's UI state and derives the prices from it. It also builds a
 * ProductScreenViewModel whose LiveData fills selectedProductVariant for the description pane. The
 * buy callback sends that variant to buySelectedProduct, and handleBuyStatus then opens either the
 * completion screen or the payment flow. onActivityResult handles the result of both screens the
 * same way: it sets the activity result and switches navigation to the usage tab.
 */
package no.mellalin.app.main.mobileplans.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.mellalin.app.R
import no.mellalin.app.api.repository.BuyStatus
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.legacy.PaymentCompletedActivity
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.common.MCBottomSheetScaffold
import no.mellalin.app.main.mobileplanproduct.ProductScreenViewModel
import no.mellalin.app.main.mobileplanproduct.RequestCode
import no.mellalin.app.main.mobileplans.LutherProduct
import no.mellalin.app.main.mobileplans.LutherProductVariantRenderModel
import no.mellalin.app.main.mobileplans.durationpicker.ProductBottomSheetContent
import no.mellalin.app.main.mobileregionpicker.GroupAttribute
import no.mellalin.app.main.support.Resource
import no.mellalin.app.payment.OCMCPayment
import no.mellalin.app.payment.models.Receipt
import no.mellalin.app.payment.util.IntentResult
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.utils.BundleUtil
import no.mellalin.app.utils.MyCallOCMCPaymentPipe
import no.mellalin.app.utils.analytics.TrackPurchase
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme

class BuyProductScreen : MainFragment() {

    lateinit var mobilePlansViewModel: MobilePlansViewModel

    lateinit var productScreenViewModel: ProductScreenViewModel

    private var selectedProductVariant: LutherProductVariantRenderModel? = null

    private var groupName: String = ""

    private var countryCode: String? = null

    private var groupAttribute: GroupAttribute? = null

    private var hasOffer: Boolean = false

    private var offerTextHtml: String = ""

    /**
     * Integer division picks the middle plan, or the upper middle for an even count: 5 plans give
     * 2, 4 plans give 2 and 0 plans give 0. It counts mobilePlans, not mobilePlanRenderModels.
     */
    private fun middleIndex(mobilePlanUIState: MobilePlanUIState): Int {
        return mobilePlanUIState.mobilePlans.size / 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, the fields keep their defaults: an empty groupName and offer
        // text, a null countryCode and groupAttribute, and hasOffer false. A missing HAS_OFFER key
        // also reads as false.
        arguments?.apply {
            groupName = getString(GROUP_NAME) ?: ""
            countryCode = getString(COUNTRY_CODE)
            groupAttribute = getParcelable(GROUP_ATTRIBUTE)
            hasOffer = getBoolean(HAS_OFFER)
            offerTextHtml = getString(OFFER_TEXT_HTML) ?: ""
        }

        // The cart starts empty on this screen; subscriptionChangeSuccess and openPaymentWindow
        // later read it through ShoppingCart.getInstance().
        ShoppingCart.clearCart()
        // Because the view model is scoped to this fragment, its UI state lives as long as the
        // fragment.
        mobilePlansViewModel = ViewModelProvider(this)[MobilePlansViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        setToolbarVisibility(visible = true)
        setNavigationVisibility(View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {

                val uiState =
                    mobilePlansViewModel.uiState.collectAsStateWithLifecycle()

                // The switch starts as recurring, so the first fetch runs with isTopUp false. The
                // state is handed to the bottom sheet, and when it flips, the recomposition calls
                // syncProducts with isTopUp true.
                val isRecurringPurchase = remember {
                    mutableStateOf(true)
                }
                // This call sits directly in the composable body, so each composition of this
                // content launches a fetch.
                syncProducts(!isRecurringPurchase.value, countryCode, groupName)

                MycallAppAndroidTheme() {

                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = mycallColor().lavender
                    ) {
                        setToolbarTitle(uiState.value.selectedProductTitle)

                        // A null selected index falls back to the middle plan, and an out-of-range
                        // one falls back to 0. See mapToIndexBetweenProductTypes.
                        val finalIndex = mapToIndexBetweenProductTypes(uiState = uiState)

                        val mobilePlansRenderModels = uiState.value.mobilePlanRenderModels

                        // Prices are cut to whole numbers by toInt(). While no render models are
                        // loaded, both prices are 0 and no discount is shown.
                        val currentPrice = if (mobilePlansRenderModels.isNotEmpty()) {
                            mobilePlansRenderModels[finalIndex].mobilePlan.baseProduct.currentPrice.toInt()
                        } else {
                            0
                        }

                        val userPrice = if (mobilePlansRenderModels.isNotEmpty()) {
                            mobilePlansRenderModels[finalIndex].mobilePlan.baseProduct.userPrice.toInt()
                        } else {
                            0
                        }

                        // A discount shows only when the list price is above the user's price. For
                        // example, currentPrice 299 and userPrice 199 give true, while 199 and 199
                        // give false.
                        val isDiscounted =
                            mobilePlansRenderModels.isNotEmpty()
                                    && currentPrice > userPrice

                        if (mobilePlansRenderModels.isNotEmpty()) {
                            mobilePlansViewModel.setProductTitle(
                                mobilePlansRenderModels[finalIndex].mobilePlan.baseProduct.productDescription
                            )
                        }

                        // This runs on each composition that has plans, and each run replaces
                        // productScreenViewModel with one for the plan at finalIndex.
                        if (mobilePlansRenderModels.isNotEmpty()) {
                            configureWithProduct(
                                mobilePlan = mobilePlansRenderModels[finalIndex].mobilePlan,
                                productId = mobilePlansRenderModels[finalIndex].mobilePlan.baseProduct.productId,
                                productAddonIds = listOf()
                            )
                        }

                        MCBottomSheetScaffold(modifier = Modifier.padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                            screenContent = {
                                selectedProductVariant?.apply {
                                    // The description shows only after the observer in
                                    // configureWithProduct has set selectedProductVariant; until
                                    // then this pane stays empty.
                                    ProductDescription(
                                        isHighlighted = isRecurringPurchase.value,
                                        groupName = groupName,
                                        attribute = groupAttribute,
                                        countryCode = countryCode,
                                        showOffer = hasOffer,
                                        offerTextHtml = offerTextHtml,
                                        variant1 = includedOriginalData,
                                        variant2 = includedOriginalForeignMins,
                                        variant3 = originalEuMinutes,
                                        variant4 = originalNorwayMinutes,
                                        requiredUSPList = requiredUSPList,
                                        hasRolloverMinutes = hasMinuteRollover,
                                        includedForeignCountryText = includedForeignMins
                                    )
                                }
                            }) {
                            ProductBottomSheetContent(
                                data = mobilePlansRenderModels,
                                index = currentPrice,
                                hasDiscount = isDiscounted,
                                discountedPrice = userPrice.toString(),
                                isLoading = uiState.value.isLoading,
                                listIndex = finalIndex,
                                showRepeatMonthly = uiState.value.isRecurringPurchaseSwitchEnabled,
                                isRecurringPurchase = isRecurringPurchase,
                                recurringEnabled = hasOffer,
                                { index ->
                                    mobilePlansViewModel.setSelectedItemIndex(index)
                                },
                                {
                                    // The buy action does nothing until productVariantLiveData
                                    // holds a variant. The purchase runs in the fragment's
                                    // lifecycleScope, so it is cancelled when the fragment is
                                    // destroyed.
                                    productScreenViewModel.productVariantLiveData.value?.let {
                                        lifecycleScope.launch {
                                            when (val status =
                                                mobilePlansViewModel.buySelectedProduct(
                                                    it
                                                )) {
                                                is Resource.Failure -> {
                                                    //nothing happens there on failure
                                                }

                                                is Resource.Success -> {
                                                    val data = status.data
                                                    // The successful status is recorded for analytics
                                                    // before it is routed, so the tracking call runs
                                                    // even for the PaymentRequired case.
                                                    TrackPurchase.registerSubscriptionChange(status.data)
                                                    handleBuyStatus(data)
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The view model is built directly rather than through ViewModelProvider, so it is not kept
     * across configuration changes. The observer is bound to viewLifecycleOwner, so it must be
     * called only while the view exists.
     */
    fun configureWithProduct(
        mobilePlan: LutherProduct, productId: Int, productAddonIds: List<Int>
    ) {
        productScreenViewModel = ProductScreenViewModel(mobilePlan, productId, productAddonIds)
        productScreenViewModel.productVariantLiveData.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData ever emits null.
            selectedProductVariant = LutherProductVariantRenderModel(it!!)
        }
    }


    /**
     * Runs the fetch on the IO dispatcher in the view's lifecycle scope, so a fetch still running
     * is cancelled when the view is destroyed. Results reach the UI through uiState.
     */
    private fun syncProducts(isTopUp: Boolean, countryCode: String?, groupName: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mobilePlansViewModel.fetchMobilePlans(isTopUp, countryCode, groupName)
        }
    }

    /**
     * These are the argument keys that onCreate reads. Callers must put values under these keys in
     * the fragment's arguments bundle.
     */
    companion object {
        const val GROUP_NAME = "groupName"
        const val COUNTRY_CODE = "countryCode"
        const val GROUP_ATTRIBUTE = "groupAttribute"
        const val HAS_OFFER = "hasOffer"
        const val OFFER_TEXT_HTML = "offerTextHtml"
    }

    /**
     * Clamps the selected index against the size of mobilePlans. For example, with 4 plans, a
     * selection of 3 gives 3, a selection of 7 or -1 gives 0, and null gives middleIndex, which is
     * 2.
     */
    fun mapToIndexBetweenProductTypes(
        uiState: State<MobilePlanUIState>
    ): Int {
        return uiState.value.selectedIndex?.let {
            if (it < 0 || it >= uiState.value.mobilePlans.size) 0 else it
        } ?: middleIndex(uiState.value)
    }

    /**
     * Both subscription-change outcomes carry an orderId and lead to the same completion screen.
     * Only PaymentRequired goes to the external payment flow.
     */
    fun handleBuyStatus(buyStatus: BuyStatus) {
        when (buyStatus) {
            is BuyStatus.PostpaidSubscriptionChanged -> {
                subscriptionChangeSuccess(buyStatus.orderId)
            }

            is BuyStatus.PrepaidSubscriptionChangedNextMonth -> {
                subscriptionChangeSuccess(buyStatus.orderId)
            }

            is BuyStatus.PaymentRequired -> {
                openPaymentWindow()
            }
        }

    }

    /**
     * The cart contents and the orderId are bundled before the cart is cleared, because clearing
     * first would leave nothing to put into the extras.
     */
    private fun subscriptionChangeSuccess(orderId: String) {
        val data = BundleUtil.bundleDataFromCart(
            ShoppingCart.getInstance(),
            orderId,
            requireContext()
        )

        ShoppingCart.getInstance().clear()
        val intent = Intent(activity, PaymentCompletedActivity::class.java)
        intent.putExtra("isPurchase", true)
        intent.putExtras(data)

        // The result comes back to onActivityResult under CHANGE_SUBSCRIPTION_RESULT.
        startActivityForResult(intent, RequestCode.CHANGE_SUBSCRIPTION_RESULT)
    }

    private fun openPaymentWindow() {
        val cartItems = ShoppingCart.getInstance().products

        // With an empty cart, no payment page opens and the buy action ends silently.
        if (cartItems.isEmpty())
            return

        // Each cart item is converted one to one into a payment product, and the list keeps the
        // cart's order.
        val ocmcProducts = cartItems.map { cartItem ->
            MyCallOCMCPaymentPipe.fromProduct(cartItem, context)
        }
        // show payment page
        OCMCPayment.startPaymentForPurchase(activity, this, ocmcProducts)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is ignored, so the activity result stays unset and the
        // tab does not change.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                // The receipt is read from the PRODUCTS extra and may be null when data or the
                // extra is missing; it is passed to tracking as is.
                val receipt = data?.getParcelableExtra<Receipt>(IntentResult.PRODUCTS)
                TrackPurchase.registerChargeWithReceipt(receipt, context)
                activity?.setResult(resultCode)
                setSelectedNavigationItem(R.id.navigation_usage)
            }

            // After a successful subscription change, the flow ends like a charge but without
            // receipt tracking: the result is passed up to the activity and navigation moves to
            // usage.
            RequestCode.CHANGE_SUBSCRIPTION_RESULT -> {
                activity?.setResult(resultCode)
                setSelectedNavigationItem(R.id.navigation_usage)
            }
        }
    }
}
