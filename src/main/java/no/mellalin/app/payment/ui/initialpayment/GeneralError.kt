/*
 * Renders a centered error message with a code line beneath it and an optional slot for extra
 * content, plus a preview of the initial payment screen for each PaymentError the provider
 * supplies. GeneralError stacks its texts in a padded column centered in a full-height box, and
 * callers append buttons or other items through the ColumnScope content lambda. The preview runs
 * InitialPaymentScreenContent inside MycallTheme with a non-loading state that carries the error.
 */
package no.mellalin.app.payment.ui.initialpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.theme.MycallTheme

/**
 * Both texts are blue, but only the main text is center-aligned and uses the larger title style,
 * so a long message wraps centered while the code stays on its own line.
 */
@Composable
fun GeneralError(
    text: String,
    errorCode: String,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // fillMaxHeight with Center alignment places the column in the vertical middle of whatever
    // height the parent allows.
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text,
                color = mycallColor().blue,
                textAlign = TextAlign.Center,
                style = mycallTextStyle.titleExtraLargeMedium
            )
            Text(
                errorCode,
                color = mycallColor().blue,
                style = mycallTextStyle.titleNormal
            )
            // Extra content runs last, so it appears below the error code, spaced 24dp like the
            // texts.
            content()
        }
    }
}

@Composable
private fun ErrorPreview(
    @PreviewParameter(ErrorPreviewParameterProvider::class) error: PaymentError
) {
    MycallTheme {
        Box(
            modifier = Modifier.background(mycallColor().lavender),
            contentAlignment = Alignment.TopStart,
        ) {
            // Each PaymentError from the provider becomes one preview, four in total, rendered
            // through the screen content rather than through GeneralError directly.
            InitialPaymentScreenContent(
                uiState = InitialPaymentUiState(
                    isLoading = false,
                    error = error
                )
            )
        }
    }
}
