/*
 * Supplies the preview with seven PaymentError values: the two inconsistency cases, followed by
 * five ApiCallFailed wrappers.
 */
package no.mellalin.app.payment.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import no.mellalin.app.R
import no.mellalin.app.payment.network.NetworkError
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError

internal class PaymentErrorPreviewParameterProvider : PreviewParameterProvider<PaymentError> {

    /**
     * Every network error gets the same resource id and errorCode 3, so these previews differ only
     * in how StatusTexts handles each network error.
     */
    val apiErrors: List<PaymentError.ApiCallFailed> = listOf(
        NetworkError.Conflict,
        NetworkError.ServerError,
        NetworkError.NoInternet,
        NetworkError.LostConnection,
        NetworkError.CannotParse,
    ).map {
        PaymentError.ApiCallFailed(
            error = it,
            errorResId = R.string.error_order_start_fail,
            errorCode = 3
        )
    }

    val inconsistencyErrors: List<PaymentError> = listOf(
        PaymentError.CardPaymentDataNotFound,
        PaymentError.ProductsNotFound
    )

    /**
     * The inconsistency errors come first in the preview order.
     */
    override val values: Sequence<PaymentError> = (inconsistencyErrors + apiErrors).asSequence()
}
