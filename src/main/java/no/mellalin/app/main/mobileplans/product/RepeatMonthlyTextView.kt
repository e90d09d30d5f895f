/*
 * Shows an uppercase monthly-repeat label inside a rounded card. The card and text colours signal
 * whether the repeat is in effect. Full colours are used only when isRepeating is true and
 * isDiscounted is false. Every other combination uses faded versions with alpha 0.2.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Locale

import no.mellalin.app.R
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun RepeatMonthlyText(
    modifier: Modifier = Modifier,
    isRepeating: Boolean,
    isDiscounted: Boolean = false,
) {
    // This one flag drives both the container and the text colour, so they always switch together.
    // For example, isRepeating true with isDiscounted true looks the same as not repeating.
    val isRepeatingAndNotDiscounted = (isRepeating && !isDiscounted)
    Card(
        modifier = modifier,
        shape = Shape.roundedCorner10,
        colors = CardDefaults.cardColors(
            containerColor = if (isRepeatingAndNotDiscounted) {
                mycallColor().lavenderLight
            } else {
                mycallColor().mist.copy(alpha = 0.2f)
            },
        ),
    ) {
        // Uppercasing with Locale.ROOT keeps the result the same whatever the device's language
        // setting is.
        Text(
            text = stringResource(id = R.string.repeat_monthly_textview).uppercase(Locale.ROOT),
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 16.dp),
            color = if (isRepeatingAndNotDiscounted) {
                mycallColor().blue
            } else {
                mycallColor().blue.copy(alpha = 0.2f)
            },
            textAlign = TextAlign.Center,
            style = mycallTextStyle.titleMedium,
        )
    }
}

@Composable
@Preview(name = "RepeatMonthlySwitchChecked")
private fun RepeatMonthlySwitchCheckedPreview() {
    // isDiscounted defaults to false, so this preview shows the full-colour state.
    RepeatMonthlyText(isRepeating = true)
}

@Composable
@Preview(name = "RepeatMonthlySwitchUnchecked")
private fun RepeatMonthlySwitchUncheckedPreview() {
    // This preview shows the faded state.
    RepeatMonthlyText(isRepeating = false)
}
