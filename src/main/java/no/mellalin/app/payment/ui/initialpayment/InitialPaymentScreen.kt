/*
 * Hosts the Compose payment screen in a fragment and links it to InitialPaymentViewModel. When the
 * view is created it reads the shared NewPaymentConfigurator configuration and starts either the
 * add-card flow or the buy flow on the view model. UI state flows into
 * InitialPaymentScreenContent, and clicks return through handleClickEvent. One-shot view effects
 * from the view model drive navigation, dialogs and the Vipps app launch. The Vipps result comes
 * back through onActivityResult under request code 1. The same configuration singleton is read
 * again when choosing titles and when building the pre-receipt.
 */
package no.mellalin.app.payment.ui.initialpayment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.net.URLDecoder
import no.mellalin.app.R
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.payment.NewPaymentActivity
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.models.PaymentMethodType
import no.mellalin.app.payment.models.PreReceipt
import no.mellalin.app.payment.models.ReceiptType
import no.mellalin.app.payment.ui.initialpayment.model.BuyButtonClicked
import no.mellalin.app.payment.ui.initialpayment.model.CancelButtonClicked
import no.mellalin.app.payment.ui.initialpayment.model.InitialPaymentClickEvent
import no.mellalin.app.payment.ui.initialpayment.model.PaymentMethodSelected
import no.mellalin.app.payment.ui.initialpayment.model.RetryButtonClicked
import no.mellalin.dna.theme.MycallTheme

class InitialPaymentScreen : Fragment() {
    /**
     * Koin creates this view model lazily, scoped to this fragment, so it outlives recreated
     * views.
     */
    private val viewModel: InitialPaymentViewModel by viewModel()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on every onCreateView. collectAsStateWithLifecycle only
        // collects while the lifecycle is at least started.
        return ComposeView(requireContext()).apply {
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                
                // Handle view effects
                ViewEffects()
                
                MycallTheme {
                    InitialPaymentScreenContent(
                        uiState = uiState,
                        onClickEvent = ::handleClickEvent
                    )
                }
            }
        }
    }
    
    @Composable
    private fun ViewEffects() {
        // The fully qualified name is needed here, because the unqualified name would resolve to
        // this member function itself.
        no.mellalin.app.main.common.ViewEffects(viewModel.viewEffects) { effect ->
            when (effect) {
                is InitialPaymentViewEffect.UpdateActivityTitle -> {
                    (activity as? NewPaymentActivity)?.updateTitle()
                }
                
                is InitialPaymentViewEffect.PresentConflictAlert -> {
                    presentConflictAlert()
                }
                
                is InitialPaymentViewEffect.OpenPreReceiptScreen -> {
                    // The receipt arrives ready-made in the effect, unlike openPreReceiptScreen,
                    // which builds one after a Vipps result.
                    navigate(
                        InitialPaymentScreenDirections.toPreReceipt(
                            "",
                            effect.receipt
                        )
                    )
                }
                
                is InitialPaymentViewEffect.OpenCardPaymentScreen -> {
                    // Popping up to initialPaymentScreen inclusively takes this screen off the
                    // back stack, so leaving card payment does not return here.
                    navigate(
                        InitialPaymentScreenDirections.toCardPayment(
                            getString(paymentWindowTitle()),
                            effect.cardData
                        ),
                        navOptions = NavOptions.Builder().setPopUpTo(
                            R.id.initialPaymentScreen,
                            true
                        ).build()
                    )
                }
                
                is InitialPaymentViewEffect.OpenVippsPayment -> {
                    openVippsForPayment(effect.url)
                }
                
                is InitialPaymentViewEffect.OpenVippsRecurringPayment -> {
                    // A null url is passed on as an empty string; orderId is forwarded unchanged.
                    navigate(
                        InitialPaymentScreenDirections.toVippsRecurringPayment(
                            getString(paymentWindowTitle()),
                            effect.url ?: "",
                            effect.orderId
                        )
                    )
                }
                
                is InitialPaymentViewEffect.ClearErrorState -> {
                    viewModel.clearErrorState()
                }
                
                is InitialPaymentViewEffect.FinishActivity -> {
                    requireActivity().finish()
                }
            }
        }
    }
    
    /**
     * Cancel finishes the activity directly. All other events are delegated to the view model.
     */
    private fun handleClickEvent(event: InitialPaymentClickEvent) {
        when (event) {
            is PaymentMethodSelected -> {
                viewModel.selectPaymentMethod(event.method)
            }
            BuyButtonClicked -> {
                viewModel.completePayment()
            }
            CancelButtonClicked -> {
                requireActivity().finish()
            }
            RetryButtonClicked -> {
                viewModel.retryWithSavedViewEffect()
            }
        }
    }
    
    /**
     * The add-card configuration takes precedence over the selection. With isAddCard true and
     * SAVED_CARD selected, the result is still add_new_card. With no selection or any other type,
     * it is pay_title.
     */
    private fun paymentWindowTitle(): Int {
        val config = NewPaymentConfigurator.shared.configuration
        if (config != null && config.isAddCard) {
            return R.string.add_new_card
        }
        val currentUiState = viewModel.uiState.value
        return when (currentUiState.selectedPaymentMethod?.type) {
            PaymentMethodType.NEW_CARD -> R.string.pay_with_new_card
            PaymentMethodType.SAVED_CARD -> R.string.pay_with_saved_card
            else -> R.string.pay_title
        }
    }
    
    /**
     * When the configuration is null, this falls into the buy flow with an empty product list and
     * a null purchase order id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val configuration = NewPaymentConfigurator.shared.configuration
        
        if (configuration != null && configuration.isAddCard) {
            // Handle add card flow
            viewModel.startAddCard(configuration.isRecurringCard)
        } else {
            // Handle back press for buy flow
            val activity = requireActivity()
            // In the buy flow, back finishes the whole activity instead of popping the navigation
            // stack. The add-card flow keeps default back handling.
            activity.onBackPressedDispatcher.addCallback {
                activity.finish()
            }
            
            viewModel.startPaymentTo(
                productsToBuy = configuration?.products ?: emptyList(),
                purchaseOrderId = configuration?.purchaseOrderId
            )
        }
    }
    
    /**
     * The positive button's listener is empty, so tapping OK only dismisses the dialog.
     */
    private fun presentConflictAlert() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            .setTitle(getString(R.string.price_conflict_title))
            .setMessage(getString(R.string.price_conflict_message))
            .setPositiveButton(getString(R.string.ok_txt)) { _, _ ->
            }
            .create()
            .apply {
                show()
                // getButton is called after show() because AlertDialog buttons do not exist before
                // the dialog is shown.
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.mycall_blue)
                )
            }
    }
    
    /**
     * Nothing is launched when context is null. If no installed app can handle the deeplink,
     * startActivityForResult throws ActivityNotFoundException and the store page opens instead.
     */
    private fun openVippsForPayment(deeplink: String) {
        try {
            context?.let {
                val openVipps = Intent(Intent.ACTION_VIEW)
                openVipps.data = deeplink.toUri()
                startActivityForResult(openVipps, 1)
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            openVippsInStore()
        } catch (ex: ActivityNotFoundException) {
            openVippsInStore()
        }
    }
    
    /**
     * After the store page opens, the view model is told the Vipps payment was cancelled, so the
     * flow does not wait for a result that will never come.
     */
    private fun openVippsInStore() {
        val viewInGooglePlay = Intent(Intent.ACTION_VIEW)
        viewInGooglePlay.data = "https://play.google.com/store/apps/details?id=no.dnb.vipps".toUri()
        requireActivity().startActivity(viewInGooglePlay)
        viewModel.showVippsCanceledInternal()
    }
    
    /**
     * Only request code 1, the code used in openVippsForPayment, is handled. Any other result code
     * is ignored. RESULT_OK is also ignored when there are no extras or the status cannot be read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) { // VIPPS APP REQUEST CODE
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    viewModel.showVippsCanceledInternal()
                }
                
                Activity.RESULT_OK -> {
                    data?.extras?.let { extras ->
                        val paymentStatus = extras.getPaymentStatusOrNull()
                        if (paymentStatus != null) {
                            // Only a status of exactly 100 opens the pre-receipt. Any other
                            // number, including the -1 fallback, goes to showVippsError.
                            if (paymentStatus == 100) {
                                openPreReceiptScreen()
                            } else {
                                viewModel.showVippsError(paymentStatus)
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Reads the "data" extra, first as a string and otherwise through the stored value's toString,
     * then URL-decodes it and parses the "status" query parameter. Example: a decoded URI with
     * status=100 yields 100. A missing or non-numeric status yields -1. A missing extra or a
     * decode failure yields null, which makes onActivityResult do nothing.
     */
    private fun Bundle.getPaymentStatusOrNull(): Int? {
        val vippsData = getString("data") ?: get("data")?.toString() ?: return null

        val decoded = try { URLDecoder.decode(vippsData, "UTF-8") } catch (_: Exception) { return null }
        return decoded.toUri().getQueryParameter("status")?.toIntOrNull() ?: -1
    }
    
    /**
     * The order id falls back to "N/A" when the view model has none. Products are read again from
     * the shared configuration, so it must still hold the flow's configuration when Vipps returns.
     */
    private fun openPreReceiptScreen() {
        val receipt = PreReceipt(
            orderId = viewModel.orderId ?: "N/A",
            products = NewPaymentConfigurator.shared.configuration?.products ?: emptyList(),
            type = ReceiptType.BUY
        )

        navigate(InitialPaymentScreenDirections.toPreReceipt("", receipt))
    }
    
    /**
     * requireView throws when the fragment has no view, so this must run only while the view
     * exists. A null navOptions keeps the navigation graph's defaults.
     */
    private fun navigate(directions: NavDirections, navOptions: NavOptions? = null) {
        requireView().findNavController().navigate(directions, navOptions)
    }
}
