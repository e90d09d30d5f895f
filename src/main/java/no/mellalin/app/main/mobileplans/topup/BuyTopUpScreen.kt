/*
 * Shows a Compose screen for buying a top-up (mobile data, extra minutes for a country, or
 * balance) and starts payment for the chosen product. onCreate reads the parcelled BuyTopUpArgs,
 * maps them to a DataType and builds TopupViewModel from that type's raw value. onCreateView asks
 * the view model to fetch products, then renders its uiState. Clicks update the selection indices
 * held in the view model, and Buy turns the selection into a payment pipe handed to OCMCPayment.
 * onActivityResult handles a successful payment: it shows the rating prompt, clears the cart,
 * tracks the purchase and pops back.
 */
package no.mellalin.app.main.mobileplans.topup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.InAppRating
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.mobileplans.LutherTopupProduct
import no.mellalin.app.main.mobileregionpicker.BuyPackagesScreen
import no.mellalin.app.models.DataType
import no.mellalin.app.models.Product
import no.mellalin.app.payment.OCMCPayment
import no.mellalin.app.payment.models.Receipt
import no.mellalin.app.payment.util.IntentResult
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.MyCallOCMCPaymentPipe
import no.mellalin.app.utils.analytics.TrackPurchase
import no.mellalin.app.ui.theme.mycallColor
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme

class BuyTopUpScreen : MainFragment() {
    /**
     * Assigned in onCreate, so any member that reads args before onCreate fails with an
     * uninitialized-property exception.
     */
    private lateinit var args: BuyTopUpArgs
    private lateinit var dataType: DataType
    private lateinit var topupViewModel: TopupViewModel

    override fun onResume() {
        super.onResume()
        when {
            // A country code means a per-country title; without one the generic extra data title
            // is used.
            args.countryCode != null -> {
                setToolbarTitle(setCountryNameAsTitle(args.countryCode!!))
            }
            else -> {
                setToolbarTitle(R.string.extra_data_title)
            }
        }
        setToolbarVisibility(true)
        setNavigationVisibility(View.GONE)
    }

    /**
     * Joins the localized title prefix and the country name from CountryUtil with a single space.
     */
    private fun setCountryNameAsTitle(countryCode: String): String {
        return "${this.getString(R.string.topup_idd_title)} ${CountryUtil.countryCodeToName(countryCode)}"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws both when the arguments bundle is missing and when it lacks the parcel, so the
        // fragment has to be created through newInstance.
        arguments?.let {
            it.getParcelable<BuyTopUpArgs>(ARG_ARGUMENTS)?.let { buyTopUpArgs ->
                args = buyTopUpArgs
            } ?: throw Error("No arguments")
        } ?: throw Error("No arguments")
        // Must run after args is assigned, because the mapping reads its flags.
        dataType = mapFromBundleDataToDataType()
        // The shared cart is emptied each time the screen is created.
        ShoppingCart.clearCart()
        val dataTypeToRawValue = dataType.getRawValue()
        val factory = TopupViewModelFactory(dataTypeToRawValue)
        topupViewModel = ViewModelProvider(this, factory).get(TopupViewModel::class.java)
        // The view model and args are set up before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including when the view is rebuilt after coming back from
        // the back stack.
        topupViewModel.fetchLutherTopupProducts(args)
        return ComposeView(requireContext()).apply {
            setContent {
                // Called inside the composable body, so it runs on every recomposition, not just
                // once.
                topupViewModel.hasRecurring()
                val uiState = topupViewModel.uiState.collectAsStateWithLifecycle().value

                MycallAppAndroidTheme {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = mycallColor().lavender
                    ) {
                        // Buy is enabled only when the Luther product list is non-empty. Both
                        // click handlers call setSelectedPrice after changing an index, so the
                        // shown price follows the new selection.
                        BuyTopUpScreenContent(
                            modifier = Modifier.padding(top = 16.dp),
                            isBuyEnabled = uiState.lutherTopUpProducts.isNotEmpty(),
                            selectedIndexForDuration = uiState.selectedIndexForDuration,
                            loading = uiState.loading,
                            selectedItemDiscountedPrice = uiState.selectedItemDiscountedPrice.toString(),
                            isSelectedItemDiscounted = uiState.isSelectedItemDiscounted,
                            selectedItemPrice = uiState.selectedItemPrice,
                            productDurations = uiState.productDurations,
                            selectedIndexForProduct = uiState.selectedIndexForProduct,
                            topupProducts = uiState.topupProducts,
                            hasRecurring = uiState.hasRecurring,
                            dataType = dataType,
                            isExtraMinutes = args.isExtraMinutes,
                            onClickProductListItem = { topupViewModel.updateSelectedIndexForProduct(this); topupViewModel.setSelectedPrice() },
                            onClickSheetItem = { topupViewModel.updateSelectedIndexForDuration(this); topupViewModel.setSelectedPrice() },
                            onClickBuy = {
                                if (uiState.topupProducts.isNotEmpty()) {
                                    // A product with durations is bought together with the
                                    // duration at selectedIndexForDuration.
                                    val selectedProduct =
                                        uiState.topupProducts[uiState.selectedIndexForProduct]
                                    if (selectedProduct.getDurations().isNotEmpty()) {
                                        val selectedDuration =
                                            selectedProduct.getDurations()[uiState.selectedIndexForDuration]
                                        val productWithDuration: ProductWithDuration =
                                            ProductWithDuration.fromTopupProduct(
                                                selectedProduct,
                                                selectedDuration
                                            )
                                        addToCartWithDurations(productWithDuration)
                                    } else {
                                        // Without durations, the Luther products are deduplicated
                                        // by amountComputed before indexing. For example, amounts
                                        // 100, 100, 200 become [100, 200], and product index 1
                                        // picks the 200 item.
                                        addToCart(uiState.lutherTopUpProducts.distinctBy { it.amountComputed }[uiState.selectedIndexForProduct])
                                    }
                                } else {
                                    // When topupProducts is empty, the index goes straight into
                                    // the full Luther list, without deduplication.
                                    addToCart(uiState.lutherTopUpProducts[uiState.selectedIndexForProduct])
                                }
                            },
                            onDialogConfirm = {
                                openMobilePlans()
                            }
                        )
                    }
                }
            }
        }
    }

    private fun mapFromBundleDataToDataType(): DataType {
        // isDataTopUp takes precedence: with both flags true the type is Data. With both flags
        // false it is Balance.
        return if (args.isDataTopUp) {
            DataType.Data()
        } else if (args.isExtraMinutes) {
            // A missing country code becomes an empty string here.
            DataType.MinutesTo(args.countryCode ?: "")
        } else {
            DataType.Balance()
        }
    }

    /**
     * Wraps the single product in a list, maps it to a payment pipe and starts payment with this
     * fragment, so the result comes back to onActivityResult.
     */
    private fun addToCart(lutherTopupProduct: LutherTopupProduct) {
        listOf(
            Product.fromTopupProduct(lutherTopupProduct)
        ).map {
            MyCallOCMCPaymentPipe.fromProduct(
                it,
                context
            )
        }.also {
            OCMCPayment.startPaymentForPurchase(activity, this, it)
        }
    }

    /**
     * Uses the Mixit pipe for products with a duration. requireContext throws if the fragment is
     * detached.
     */
    private fun addToCartWithDurations(productWithDuration: ProductWithDuration) {
        val mixitProduct =
            MixitOCMCPaymentPipe.fromShoppingCartProduct(productWithDuration, requireContext())
        OCMCPayment.startPaymentForPurchase(
            activity, this, listOf(mixitProduct)
        )
    }

    private fun openMobilePlans() {
        val fragment = BuyPackagesScreen()
        // Reached from the dialog's confirm action; the packages screen is added on top of the
        // back stack.
        startFragmentAddtoBackStack(fragment)
    }

    // User has paid
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only an OK result with request code 1 is handled; every other result is ignored.
            resultCode == Activity.RESULT_OK && requestCode == 1 -> {
                InAppRating.launchInAppRating(requireContext(), requireActivity())
                ShoppingCart.clearCart()

                // The receipt is null when data or the extra is missing, and it is passed on to
                // tracking as-is.
                val receipt = data?.getParcelableExtra<Receipt>(IntentResult.PRODUCTS)
                TrackPurchase.registerChargeWithReceipt(receipt, context)
                // Leaves this screen once the purchase is done.
                fragmentManager?.popBackStack()
            }
        }
    }

    companion object {
        /**
         * Puts the flags into a BuyTopUpArgs parcel under ARG_ARGUMENTS, which is the key onCreate
         * reads.
         */
        fun newInstance(
            isDataTopUp: Boolean,
            isExtraMinutes: Boolean,
            countryCode: String?
        ): BuyTopUpScreen {
            val fragment = BuyTopUpScreen()
            val bundle = Bundle()
            bundle.putParcelable(
                ARG_ARGUMENTS,
                BuyTopUpArgs(isDataTopUp, isExtraMinutes, countryCode)
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
private const val ARG_ARGUMENTS = "ARGUMENTS"
