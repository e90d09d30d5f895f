/*
 * Draws a centered error panel with a large message, the error code below it, and then any content
 * the caller passes, all stacked in one column.
 */
package no.mellalin.app.payment.ui.cardpayment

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
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun CardPaymentErrorContent(
    text: String,
    errorCode: String,
    content: (@Composable ColumnScope.() -> Unit) = {},
) {
    // Filling the available height with centered alignment places the column in the vertical
    // middle of whatever space the caller gives it.
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The 32 dp padding insets every side, and spacedBy adds 24 dp between each pair of
        // children, caller content included.
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = text,
                color = mycallColor().blue,
                textAlign = TextAlign.Center,
                style = mycallTextStyle.titleExtraLargeMedium,
            )

            // The code text sets no textAlign, but the column's horizontal centering still centers
            // the text block as a whole.
            Text(
                text = errorCode,
                color = mycallColor().blue,
                style = mycallTextStyle.titleNormal,
            )

            // Runs in ColumnScope, so extra items join the same spacing; the default empty lambda
            // emits no child and therefore adds no gap.
            content()
        }
    }
}
