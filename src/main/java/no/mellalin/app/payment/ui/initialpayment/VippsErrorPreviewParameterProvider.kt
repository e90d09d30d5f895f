/*
 * Feeds Compose previews one Vipps payment error per VippsError entry, plus the user-cancel case,
 * so each message can be previewed.
 */
package no.mellalin.app.payment.ui.initialpayment

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError

class VippsErrorPreviewParameterProvider : PreviewParameterProvider<PaymentError> {

    /**
     * Builds one VippsApiError per entry from its code, then appends VippsUserCanceled last.
     */
    val serviceErrors: List<PaymentError.VippsError> = VippsError.entries.map {
        PaymentError.VippsApiError(it.code ?: 0)
    } + PaymentError.VippsUserCanceled

    override val values: Sequence<PaymentError.VippsError> = serviceErrors.asSequence()
}
