package no.mellalin.app.payment.ui.initialpayment

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import no.mellalin.app.R
import no.mellalin.app.payment.network.NetworkError
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError.ApiCallFailed
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError.CardPaymentDataNotFound
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError.ProductsNotFound

/* UI State Preview Parameters */
class ErrorPreviewParameterProvider : PreviewParameterProvider<PaymentError> {
    /**
     * Yields four errors for previews: the two parameterless errors, then one ApiCallFailed per
     * (id, string resource) pair, each with NetworkError.Conflict. Each pair is destructured as id
     * then errRes but passed to the constructor as errRes then id, and the mapped array is spread
     * into the varargs with *.
     */
    override val values = sequenceOf(
        CardPaymentDataNotFound,
        ProductsNotFound,
        *listOf(
            3 to R.string.error_order_start_fail,
            4 to R.string.error_purchase_failed
        ).map { (id, errRes) -> ApiCallFailed(NetworkError.Conflict, errRes, id) }.toTypedArray(),
    )
}
