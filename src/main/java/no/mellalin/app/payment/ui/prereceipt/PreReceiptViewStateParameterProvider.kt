/*
 * Gives Compose previews four states that are not loading: one with no error, then one each for
 * cancellation, failed order validation and a validation error wrapping an unsupported payment
 * method. Each is a copy of the same base state and differs only in its error.
 */
package no.mellalin.app.payment.ui.prereceipt

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import no.mellalin.app.payment.network.Error

class PreReceiptViewStateParameterProvider :
    PreviewParameterProvider<PreReceiptViewState> {
    override val values: Sequence<PreReceiptViewState> = sequence {
        val state = PreReceiptViewState(
            isLoading = false
        )
        yield(state)
        yield(
            state.copy(
                error = PaymentCanceled
            )
        )
        yield(
            state.copy(
                error = OrderValidationFailed
            )
        )
        yield(
            state.copy(
                error = ValidationError(Error.PaymentMethodNotSupported())
            )
        )
    }
}
