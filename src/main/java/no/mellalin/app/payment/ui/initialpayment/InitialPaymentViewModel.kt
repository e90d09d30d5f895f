/*
 * Runs the first stage of a payment, from starting an order through choosing a method to handing
 * off to Vipps, a card screen or a pre-receipt. startPaymentTo asks the payment service to start
 * the order. Its response either opens the pre-receipt at once or stores orderId and lists payment
 * methods. Once selectPaymentMethod has been called, completePayment sends that method with the
 * stored orderId, and the second handle routes the response by third-party type. Screen data lives
 * in a StateFlow that is replaced by a copy on every change, and navigation goes out as one-shot
 * viewEffects. orderId and vippsDeeplink are kept in savedStateHandle.
 */
package no.mellalin.app.payment.ui.initialpayment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.mellalin.app.R
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.models.CardData
import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.models.PaymentMethodResponse
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentResponse
import no.mellalin.app.payment.models.PreReceipt
import no.mellalin.app.payment.models.ReceiptType
import no.mellalin.app.payment.models.ThirdPartyType
import no.mellalin.app.payment.network.ResponseResult
import no.mellalin.app.payment.paymentservice.CardServiceFactory
import no.mellalin.app.payment.paymentservice.PaymentServiceFactory
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewEffect.FinishActivity
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewEffect.OpenCardPaymentScreen
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewEffect.OpenPreReceiptScreen
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewEffect.OpenVippsPayment
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewEffect.OpenVippsRecurringPayment
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewEffect.PresentConflictAlert
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentViewEffect.UpdateActivityTitle
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError
import no.mellalin.app.payment.ui.initialpayment.model.TotalSum.OneTimePayment
import no.mellalin.app.payment.ui.initialpayment.model.TotalSum.RecurringPayment

/**
 * Keys into savedStateHandle; renaming them makes values saved under the old keys unreadable after
 * restore.
 */
private const val STATE_ORDER_ID = "orderId"
private const val STATE_VIPPS_DEEP_LINK = "vippsDeepLink"

class InitialPaymentViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(InitialPaymentUiState())
    val uiState: StateFlow<InitialPaymentUiState> = _uiState
    val viewEffects = ViewEffects<InitialPaymentViewEffect>()

    /**
     * Backed by savedStateHandle instead of a field, so the link can still be read after the state
     * is restored; only this class writes it.
     */
    var vippsDeeplink: String?
        private set(value) {
            savedStateHandle[STATE_VIPPS_DEEP_LINK] = value
        }
        get() = savedStateHandle[STATE_VIPPS_DEEP_LINK]

    /**
     * Written by the first handle when more steps are needed, and completePayment does nothing
     * while it is null.
     */
    var orderId: String?
        private set(value) {
            savedStateHandle[STATE_ORDER_ID] = value
        }
        get() = savedStateHandle[STATE_ORDER_ID]

    fun completeWithError(error: PaymentError) {
        // Loading is cleared together with setting the error, so the spinner never stays up behind
        // an error.
        _uiState.value = uiState.value.copy(isLoading = false, error = error)
    }

    fun clearErrorState() {
        _uiState.value = uiState.value.copy(isLoading = false, error = null)
    }

    fun showLoadingState() {
        _uiState.value = uiState.value.copy(isLoading = true)
    }

    /**
     * A call needs at least one of a product list or a purchaseOrderId; with neither, the error is
     * set and no network call is made.
     */
    internal fun startPaymentTo(productsToBuy: List<PaymentProduct>, purchaseOrderId: Int?) {
        if (productsToBuy.isEmpty() && purchaseOrderId == null) {
            completeWithError(PaymentError.ProductsNotFound)
            return
        }

        // Shows a local total before the service answers; for example, prices 100 and 50 give
        // OneTimePayment(150).
        updateTotalSum(productsToBuy)

        PaymentServiceFactory.paymentService.initiatePayment(
            productsToBuy,
            purchaseOrderId
        ) { result ->
            updateTotalSumFromAPI()
            when (result) {
                is ResponseResult.Failure -> completeWithError(
                    PaymentError.ApiCallFailed(result.error, R.string.error_order_start_fail, 3)
                )
                is ResponseResult.Success -> {
                    // The flag is reset before the alert is sent, so each conflict shows one
                    // alert; with no configuration the check is skipped.
                    NewPaymentConfigurator.shared.configuration?.run {
                        if (hasConflict) {
                            hasConflict = false
                            viewEffects.send(this@InitialPaymentViewModel, PresentConflictAlert)
                        }
                    }
                    handle(result.data, productsToBuy)
                }
            }
        }
    }

    fun updateTotalSum(productsToBuy: List<PaymentProduct>) {
        // An empty product list gives a total of zero.
        _uiState.value = uiState.value.copy(totalSum = OneTimePayment(productsToBuy.map { it.price }.sum()))
    }

    private fun updateTotalSumFromAPI() {
        // The local sum stays unless a configuration exists, isAddCard is true and total is
        // non-null.
        val configuration = NewPaymentConfigurator.shared.configuration ?: return

        if (!configuration.isAddCard) {
            return
        }
        val total = configuration.total
        if (total != null) {
            // Recurring only when isRecurring is true and totalRecurring is non-null and differs
            // from total; for example, total 99 with totalRecurring 199 gives
            // RecurringPayment(99), while totalRecurring 99 gives OneTimePayment(99).
            val isOneTimePayment = 
                configuration.isRecurring != true ||
                    total == configuration.totalRecurring ||
                    configuration.totalRecurring == null
            _uiState.value = uiState.value.copy(
                totalSum = if (isOneTimePayment) {
                    OneTimePayment(total)
                } else {
                    RecurringPayment(total)
                }
            )
        }
    }

    /**
     * Either keeps the user here to pick a method or goes straight to the pre-receipt, built from
     * the products passed to startPaymentTo.
     */
    private fun handle(paymentMethodResponse: PaymentMethodResponse, productsToBuy: List<PaymentProduct>) {
        if (paymentMethodResponse.isAdditionalStepsRequired) {
            viewEffects.send(this, UpdateActivityTitle)
            orderId = paymentMethodResponse.paymentData.orderId
            _uiState.value = uiState.value.copy(
                isLoading = false,
                error = null,
                paymentMethods = paymentMethodResponse.paymentData.methods
            )
        } else {
            val preReceipt = PreReceipt(
                orderId = paymentMethodResponse.paymentData.orderId,
                products = productsToBuy,
                type = ReceiptType.BUY
            )
            viewEffects.send(this, OpenPreReceiptScreen(preReceipt))
        }
    }

    internal fun completePayment() {
        // The old retry action is cleared first, even when the guards below return early.
        _uiState.value = uiState.value.copy(retryViewEffectOnError = null)
        // Returns silently, without showing loading, if no method has been chosen or there is no
        // stored orderId.
        val paymentMethod = uiState.value.selectedPaymentMethod ?: return
        val orderId = orderId ?: return

        showLoadingState()

        // The third argument is the selected method's forceCardSave, or false when none is set.
        PaymentServiceFactory.paymentService.completePayment(
            orderId,
            paymentMethod,
            uiState.value.selectedPaymentMethod?.forceCardSave ?: false
        ) { result ->
            when (result) {
                is ResponseResult.Failure -> completeWithError(
                    PaymentError.ApiCallFailed(result.error, R.string.error_purchase_failed, 4)
                )
                is ResponseResult.Success -> handle(result.data, orderId)
            }
        }
    }

    /**
     * The orderId passed in is the one completePayment captured before its call.
     */
    private fun handle(paymentResponse: PaymentResponse, orderId: String) {
        if (paymentResponse.isAdditionalStepsRequired) {
            when (paymentResponse.type) {
                ThirdPartyType.VIPPS -> {
                    // Saved before the effect is sent so that showVippsCanceledInternal can offer
                    // the same link as a retry.
                    vippsDeeplink = paymentResponse.url
                    vippsDeeplink?.let {
                        viewEffects.send(this, OpenVippsPayment(it))
                    }
                }
                // The recurring URL is passed on as it is and is not stored in vippsDeeplink.
                ThirdPartyType.VIPPS_RECURRING -> viewEffects.send(this,
                    OpenVippsRecurringPayment(paymentResponse.url, orderId))
                ThirdPartyType.CARD_PAYMENT -> {
                    val rawData = paymentResponse.rawData
                    if (rawData == null) {
                        completeWithError(PaymentError.CardPaymentDataNotFound)
                    } else {
                        // A missing URL becomes an empty string.
                        viewEffects.send(this, OpenCardPaymentScreen(
                            CardData(rawData, orderId, false, paymentResponse.url.orEmpty())
                        ))
                    }
                }
                // Sends no effect and leaves uiState as it is.
                ThirdPartyType.UNKNOWN -> Unit
            }
        } else {
            viewEffects.send(this,
                OpenPreReceiptScreen(
                    PreReceipt(
                        orderId = orderId,
                        products = NewPaymentConfigurator.shared.configuration?.products.orEmpty(),
                        type = ReceiptType.BUY
                    )
                )
            )
        }
    }

    fun selectPaymentMethod(method: PaymentMethod) {
        _uiState.value = _uiState.value.copy(selectedPaymentMethod = method)
    }

    internal fun showVippsCanceledInternal() {
        val vippsUrl = vippsDeeplink
        // The retry reopens the saved Vipps link; when none is saved the retry action is null, so
        // retryWithSavedViewEffect sends nothing.
        setRetryAction(vippsUrl?.let { OpenVippsPayment(it) })
        completeWithError(PaymentError.VippsUserCanceled)
    }

    internal fun showVippsError(status: Int) {
        // The link is cleared, so a later cancel has nothing to reopen; retrying here closes the
        // activity instead.
        vippsDeeplink = null
        setRetryAction(FinishActivity)
        completeWithError(PaymentError.VippsApiError(status))
    }

    fun setRetryAction(effect: InitialPaymentViewEffect?) {
        _uiState.value = _uiState.value.copy(retryViewEffectOnError = effect)
    }

    fun retryWithSavedViewEffect() {
        // The stored effect is sent without being cleared, so it can be sent again until
        // completePayment or setRetryAction replaces it.
        _uiState.value.retryViewEffectOnError?.let { viewEffects.send(this, it) }
    }

    fun startAddCard(isRecurringCard: Boolean) {
        // On success the card screen opens with the service's card data; a failure reuses the
        // error string and code used for a failed order start.
        CardServiceFactory.cardService
            .addCard(isRecurringCard) { result ->
                when (result) {
                    is ResponseResult.Failure -> completeWithError(
                        PaymentError.ApiCallFailed(result.error, R.string.error_order_start_fail, 3)
                    )
                    is ResponseResult.Success -> viewEffects.send(this, OpenCardPaymentScreen(result.data))
                }
            }
    }
}
