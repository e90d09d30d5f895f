/*
 * Shows a rolled-over allowance in a card: an icon row with the amount, unit label and a localized
 * title, an info icon beside it, and a disclaimer below. RolloverInfo turns the counterUnit name
 * into a display label and asks rolloverTitleText for the title, which picks its string by device
 * language and that label. The preview renders the card with a fixed amount.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import no.mellalin.app.R
import no.mellalin.app.enums.CounterUnit
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun RolloverInfo(amountRollover: Double, counterUnit: String) {
    Card(
        shape = Shape.roundedCorner12,
        elevation = CardDefaults.cardElevation(0.dp),
        colors = CardDefaults.cardColors(containerColor = mycallColor().information),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // valueOf needs counterUnit to be exactly an enum constant name; any other string,
            // including one in a different case, throws IllegalArgumentException during
            // composition.
            val unitText = CounterUnit.valueOf(counterUnit).prettyText()
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_synchronize_arrows),
                        contentDescription = stringResource(R.string.rollover_icon_content_description),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(20.dp)
                    )
                    // The amount uses Double's default toString, so 5.0 shows as "5.0" and 4.3 as
                    // "4.3", followed by the label and then the title.
                    Text(
                        text = "$amountRollover $unitText ${rolloverTitleText(unitText)}",
                        modifier = Modifier.padding(start = 8.dp),
                        color = mycallColor().textBlack,
                        style = mycallTextStyle.titleSmallNormal
                    )
                }
                McIconImage(style = McIcon.INFO)
            }
            // Only the raw value "GB" selects the data wording; every other unit gets the minutes
            // wording.
            val unitRolloverText = stringResource(if ("GB" == counterUnit) R.string.rollover_data_unit_text else R.string.rollover_minutes_unit_text)
            // The format arguments go in the order wording, amount, label, so the disclaimer's
            // placeholders must expect them in that order.
            Text(
                text = stringResource(R.string.rollover_disclaimer_text, unitRolloverText, amountRollover, unitText),
                color = mycallColor().textBlue,
                style = mycallTextStyle.bodySmall
            )
        }
    }
}

// Polish needs a unit-specific wording; other languages share one text.
@Composable
fun rolloverTitleText(unitText: String): String {
    // The language comes from the JVM default locale and is read again on each recomposition.
    val language = Locale.getDefault().language
    val stringId = if (language == "pl") {
        // This check is on the displayed label, not the raw counter name; any label other than
        // "GB" picks the minute text.
        if (unitText == "GB") R.string.rollover_included_data_text else R.string.rollover_included_minute_text
    } else {
        R.string.rollover_included_text
    }

    return stringResource(stringId)
}

@Preview(showBackground = true)
@Composable
fun RolloverInfoPreview() {
    // The string resource is passed as the counter name, so it goes through valueOf and has to
    // match a constant name.
    RolloverInfo(4.3, stringResource(R.string.sub_view_GB))
}
