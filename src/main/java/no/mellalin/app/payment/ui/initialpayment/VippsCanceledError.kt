/*
 * Shows the screen for a failed or cancelled Vipps payment, choosing its text and buttons from the
 * kind of PaymentError.VippsError it is given. An API error shows a message looked up from its
 * status code, with one close button. A user cancellation shows a fixed title with a retry button
 * and a cancel button. The composable holds no state and hands each button press to the onRetry or
 * onCancel callback, both of which default to doing nothing.
 */
package no.mellalin.app.payment.ui.initialpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.theme.MycallTheme

@Composable
fun VippsCanceledError(
    error: PaymentError.VippsError,
    onRetry: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    MycallTheme {
        // Filling the height while centering the content places the message block in the middle of
        // the available screen space.
        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(54.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only these two cases render anything, so any other VippsError leaves the column
                // empty.
                when (error) {
                    is PaymentError.VippsApiError -> {
                        // The status code from the API error is passed to VippsError.fromCode, and
                        // the resId of the result is the string shown as the title.
                        val messageId = VippsError.fromCode(error.status)
                        Text(
                            text = stringResource(messageId.resId),
                            color = mycallColor().blue,
                            textAlign = TextAlign.Center,
                            style = mycallTextStyle.titleExtraLargeMedium,
                        )

                        // The close button calls onRetry, not onCancel, so onRetry is the only
                        // callback this branch can trigger.
                        MycallOutlinedButton(
                            text = stringResource(R.string.ok_close_title),
                            type = MycallButtonDefaults.ButtonType.CANCEL,
                            onClick = { onRetry() },
                        )
                    }

                    // Matched by equality rather than by type check, so the match is against the
                    // VippsUserCanceled value itself.
                    PaymentError.VippsUserCanceled -> {
                        Text(
                            text = stringResource(R.string.vipps_canceled_internal_title),
                            color = mycallColor().blue,
                            textAlign = TextAlign.Center,
                            style = mycallTextStyle.titleExtraLargeMedium,
                        )
                        // The inner column narrows the buttons by 32dp on each side and stacks
                        // them 24dp apart, closer than the outer spacing.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The filled button is the retry action and uses the subtitle string
                            // as its label.
                            MycallFilledButton(
                                text = stringResource(R.string.vipps_canceled_internal_subtitle),
                                onClick = { onRetry() },
                            )

                            MycallOutlinedButton(
                                text = stringResource(R.string.cancel_vipps),
                                type = MycallButtonDefaults.ButtonType.CANCEL,
                                onClick = { onCancel() },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders once for each error value supplied by VippsErrorPreviewParameterProvider, with both
 * callbacks left as no-ops.
 */
@Preview
@Composable
private fun ErrorPreview(
    @PreviewParameter(VippsErrorPreviewParameterProvider::class) error: PaymentError.VippsError,
) {
    MycallTheme {
        // The lavender background shows how the centered content sits within the preview area.
        Box(
            modifier = Modifier
                .background(mycallColor().lavender),
            contentAlignment = Alignment.TopStart,
        ) {
            VippsCanceledError(error = error)
        }
    }
}
