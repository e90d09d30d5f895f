/*
 * Draws the error view for a pre-receipt failure by passing GeneralError a message and an error
 * code from StatusTexts, plus one action button for two of the cases.
 */
package no.mellalin.app.payment.ui.prereceipt

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mellalin.app.R
import no.mellalin.app.payment.ui.initialpayment.GeneralError
import no.mellalin.app.payment.util.StatusTexts
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton

@Composable
fun ErrorContent(
    error: PreReceiptError,
    onCloseClicked: () -> Unit = {},
    onTryAgainClicked: () -> Unit = {},
) {
    // Each PreReceiptError subtype has its own branch, and since the when is over a sealed
    // interface, a new subtype needs a branch here.
    when (error) {
        // Shares its message and code 10 with PaymentCanceled, and its retry button calls
        // onTryAgainClicked, whose default does nothing.
        OrderValidationFailed -> GeneralError(
            text = stringResource(R.string.error_transaction),
            errorCode = StatusTexts.errorCode(10),
            content = {
                MycallOutlinedButton(
                    text = stringResource(R.string.try_again),
                    onClick = onTryAgainClicked,
                    type = MycallButtonDefaults.ButtonType.OUTLINED
                )
            }
        )

        // Only the button differs from the case above: it calls onCloseClicked and is styled as
        // CANCEL.
        PaymentCanceled -> GeneralError(
            text = stringResource(R.string.error_transaction),
            errorCode = StatusTexts.errorCode(10),
            content = {
                MycallOutlinedButton(
                    text = stringResource(R.string.close_txt),
                    onClick = onCloseClicked,
                    type = MycallButtonDefaults.ButtonType.CANCEL
                )
            }
        )

        is ValidationError -> GeneralError(
            text = StatusTexts.textFor(error.error, R.string.error_order_start_fail),
            errorCode = StatusTexts.errorCode(11, error.error),
        )
    }
}
