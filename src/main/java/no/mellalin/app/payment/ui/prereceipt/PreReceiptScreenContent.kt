/*
 * Draws the pre-receipt screen from a PreReceiptViewState. Everything sits inside a loading
 * wrapper driven by isLoading. Inside it, a non-null error shows the error content with the close
 * and retry callbacks. Otherwise a centred message says the order is processing, with one button
 * that calls the close callback. The preview shows each state from the parameter provider inside
 * the app theme.
 */
package no.mellalin.app.payment.ui.prereceipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.ui.components.LoadingContainer
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.theme.MycallTheme

@Composable
fun PreReceiptScreenContent(
    uiState: PreReceiptViewState,
    onCloseClicked: () -> Unit = {},
    onTryAgainClicked: () -> Unit = {}
) {
    // LoadingContainer gets the isLoading flag and wraps both branches below, so the error and
    // success branches share the same loading behaviour.
    LoadingContainer(uiState.isLoading) {
        // Any non-null error takes priority over the processing message, whatever else the state
        // holds.
        if (uiState.error != null) {
            ErrorContent(
                uiState.error,
                onCloseClicked,
                onTryAgainClicked
            )
        } else {
            // fillMaxHeight together with Center alignment places the column in the vertical
            // middle of the available height.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = R.string.order_processing),
                        color = mycallColor().blue,
                        textAlign = TextAlign.Center,
                        style = mycallTextStyle.titleExtraLargeMedium
                    )

                    MycallOutlinedButton(
                        text = stringResource(id = R.string.ok_close_title),
                        onClick = onCloseClicked,
                        type = MycallButtonDefaults.ButtonType.OUTLINED
                    )
                }
            }
        }
    }
}

@Composable
private fun Preview(
    @PreviewParameter(PreReceiptViewStateParameterProvider::class) uiState: PreReceiptViewState
) {
    MycallTheme {
        Surface(color = mycallColor().lavenderLight) {
            // No callbacks are passed, so the no-op defaults apply and the buttons do nothing in
            // the preview.
            PreReceiptScreenContent(uiState = uiState)
        }
    }
}
