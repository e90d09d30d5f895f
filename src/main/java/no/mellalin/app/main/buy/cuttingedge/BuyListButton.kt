/*
 * Draws a full-width elevated card that shows the model's name in blue title text at the left and
 * a right-pointing icon at the right edge. Tapping anywhere on the card hands the whole model back
 * to onClick. Only name is read here; rank and the destination fields pass through untouched.
 */
package no.mellalin.app.main.buy.cuttingedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun BuyListButton(
    item: BuyListButtonModel,
    onClick: (BuyListButtonModel) -> Unit = {}
) {
    McCard(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        onClick = { onClick(item) }
    ) {
        // The 20 dp padding sits inside the card, so it enlarges the tappable area rather than
        // spacing cards apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = item.name,
                color = mycallColor().blue,
                style = mycallTextStyle.titleLargeMedium
            )
            // The weighted spacer absorbs the remaining row width, keeping the icon at the far
            // right however short the name is.
            Spacer(modifier = Modifier.weight(1f))
            McIconImage(McIcon.RIGHT)
        }
    }
}

@Composable
@MyCallPreviews
private fun Preview() {
    // Preview uses rank 1 and no destinations, and clicks do nothing.
    BuyListButton(
        item = BuyListButtonModel(
            name = "Pakkeprodukter",
            rank = 1
        )
    )
}
