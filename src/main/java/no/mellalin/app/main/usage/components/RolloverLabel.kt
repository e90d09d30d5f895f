/*
 * Shows a rollover notice as a row holding a 20 dp synchronize-arrows icon and a text line, plus a
 * preview for the supported languages. The caller's unit string is looked up as a CounterUnit
 * entry, turned into display text, and formatted into a string resource together with the amount.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.enums.CounterUnit
import no.mellalin.app.preview.PreviewSupportedLanguages
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * CounterUnit.valueOf matches entry names exactly and throws IllegalArgumentException for any
 * other string, so counterUnit must be an exact entry name.
 */
@Composable
fun RolloverLabel(
    timeDeltaInUnits: Double,
    counterUnit: String,
) {
    // counterUnit is the name of a CounterUnit entry
    val unitText = CounterUnit.valueOf(counterUnit).prettyText()

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is centred vertically on its own, overriding the row's top alignment, so it
        // lines up with the text.
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(20.dp),
            painter = painterResource(id = R.drawable.ic_synchronize_arrows),
            contentDescription = stringResource(id = R.string.rollover_icon_content_description),
        )
        // The amount and the unit text are passed, in that order, as the two format arguments of
        // n_unit_rollover.
        Text(
            modifier = Modifier
                .padding(start = 8.dp),
            text = stringResource(id = R.string.n_unit_rollover, timeDeltaInUnits, unitText),
            color = mycallColor().textBlack,
            style = mycallTextStyle.titleSmallNormal,
        )
    }
}

@PreviewSupportedLanguages
@Composable
fun RolloverViewPreview() {
    // The preview uses an amount of 4.3 and takes the unit from the sub_view_GB string resource.
    RolloverLabel(timeDeltaInUnits = 4.3, counterUnit = stringResource(id = R.string.sub_view_GB))
}
