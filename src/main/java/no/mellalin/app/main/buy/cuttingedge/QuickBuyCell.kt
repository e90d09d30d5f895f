/*
 * Draws one tappable quick-buy row: a flat card with rounded corners that fills the available
 * width and is at least 40 dp tall, with the title at the start and a right-pointing icon at the
 * end. The preview renders it with an overly long title.
 */
package no.mellalin.app.main.buy.cuttingedge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun QuickBuyCell(
    buttonTitle: String,
    onClick: () -> Unit,
) {
    McCard(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable { onClick() },
        cornerRadius = 8.dp,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {

        // SpaceBetween pushes the title group to the start and the icon to the end, and the 18 dp
        // side padding keeps both away from the card edges.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = buttonTitle,
                    color = mycallColor().textBlue,
                    style = mycallTextStyle.titleSmall,
                )
            }
            // The 8 dp start padding keeps a gap between the title and the icon.
            McIconImage(
                McIcon.RIGHT,
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically)
            )
        }
    }
}
@Preview
@Composable
fun QuickBuyCellPreview() {
    QuickBuyCell(
        buttonTitle =  "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTest",
        onClick = {}
    )
}
