/*
 * Chooses the payment error UI from a PaymentError. The two fixed inconsistency cases and API
 * failures show GeneralError with a message, a numeric error code and one button, while Vipps
 * errors go to VippsCanceledError. Every GeneralError button calls onRetry, and onCancel reaches
 * only the Vipps branch. The preview passes each provider value through the full initial payment
 * screen, so each error is seen on that screen.
 */
package no.mellalin.app.payment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import no.mellalin.app.R
import no.mellalin.app.payment.ui.initialpayment.GeneralError
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentScreenContent
import no.mellalin.app.payment.ui.initialpayment.InitialPaymentUiState
import no.mellalin.app.payment.ui.initialpayment.VippsCanceledError
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError
import no.mellalin.app.payment.util.StatusTexts
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.theme.MycallTheme

@Composable
fun ErrorContent(
    error: PaymentError,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    // Branches on the error's type: the first two cases match single values, and the last two use
    // is-checks so they can read each instance's fields.
    when (error) {
        PaymentError.CardPaymentDataNotFound ->
            GeneralError(stringResource(R.string.card_payment_data_not_found), StatusTexts.errorCode(5)) {
                // The label says try again, but the button uses the CANCEL type, unlike the
                // OUTLINED buttons in the other branches.
                MycallOutlinedButton(stringResource(R.string.try_again), onClick = { onRetry() },
                    type = MycallButtonDefaults.ButtonType.CANCEL)
            }

        PaymentError.ProductsNotFound ->
            GeneralError(stringResource(R.string.error_no_products), StatusTexts.errorCode(2)) {
                MycallOutlinedButton(stringResource(R.string.go_back_to_payment_method), onClick = { onRetry() },
                    type = MycallButtonDefaults.ButtonType.OUTLINED)
            }

        is PaymentError.ApiCallFailed ->
            GeneralError(StatusTexts.textFor(error.error, error.errorResId),
                StatusTexts.errorCode(error.errorCode, error.error)) {
                // StatusTexts builds the message from the network error and the fallback resource
                // id, and builds the code from the numeric errorCode and the network error.
                MycallOutlinedButton(stringResource(R.string.go_back_to_payment_method), onClick = { onRetry() },
                    type = MycallButtonDefaults.ButtonType.OUTLINED)
            }

        is PaymentError.VippsError ->
            VippsCanceledError(error, onRetry, onCancel)
    }
}

@Preview
@Composable
private fun Preview(@PreviewParameter(PaymentErrorPreviewParameterProvider::class) error: PaymentError) =
    MycallTheme {
        Box(
            modifier = Modifier.background(mycallColor().lavender)
        ) {
            InitialPaymentScreenContent(
                uiState = InitialPaymentUiState(
                    false,
                    error = error,
                ),
            )
        }
    }
