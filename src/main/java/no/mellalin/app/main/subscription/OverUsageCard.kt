/*
 * Renders a tappable card for an over-usage amount: an alert icon, a title and the amount in a
 * text column, then a right-pointing icon at the far end. Tapping the card passes the same
 * overUsage value back through onClick, so the handler gets the amount without storing it. The
 * preview shows the card on a lavender background with a sample value.
 */
package no.mellalin.app.main.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.StringUtil

/**
 * onClick defaults to a no-op, so the card can be placed without handling taps.
 */
@Composable
fun OverUsageCard(
    overUsage: Double,
    onClick: (Double) -> Unit = {}
) = McCard(
    Modifier
        .fillMaxWidth(),
    elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
    onClick = { onClick(overUsage) }
) {
    // The row's padding sets the inner margin between the card edge and the icons and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 19.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        McIconImage(style = McIcon.ALERT, contentDescription = stringResource(R.string.overusage_card_icon))

        // The 16 dp horizontal padding keeps the text column apart from the alert icon on its
        // left.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            Text(
                text = stringResource(R.string.overusage_card_extraoveruse),
                style = mycallTextStyle.titleExtraSmall,
                color = mycallColor().blue
            )

            Spacer(Modifier.height(4.dp))

            // The amount is shown as StringUtil.formatBalance returns it, with no formatting done
            // here.
            Text(
                text = StringUtil.formatBalance(overUsage),
                style = mycallTextStyle.bodySmall,
                color = mycallColor().blue


                )
        }
        // This weighted spacer takes all leftover width, so the right icon sits at the row's end
        // whatever the text length.
        Spacer(modifier = Modifier.weight(1f))

        McIconImage(style = McIcon.RIGHT, contentDescription = stringResource(R.string.rollover_icon_content_description))
    }
}


@Preview
@Composable
private fun Preview() {
    // The padded lavender box gives the card a backdrop and a margin in the preview.
    Box(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 299.0 is a sample amount for the preview.
        OverUsageCard(299.0)

    }
}
