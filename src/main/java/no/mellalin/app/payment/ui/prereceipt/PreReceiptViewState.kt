/*
 * Pre-receipt screen state, which starts as loading with no error and no saved retry.
 */
package no.mellalin.app.payment.ui.prereceipt

data class PreReceiptViewState(
    val isLoading: Boolean = true,
    val isCloseButtonVisible: Boolean = false,
    val error: PreReceiptError? = null,
    val retryViewEffectOnError: PreReceiptViewEffect? = null
)
