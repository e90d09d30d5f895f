/*
 * Shows a card with a text label and a switch for turning monthly repeat on or off. The switch
 * reads and writes a MutableState owned by the caller, so any toggle becomes visible to whoever
 * holds that state. The caller decides through isEnabled whether the switch is enabled. A preview
 * renders the view with the state set to true and enabled set to false.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.atoms.switch_.MycallSwitch
import no.mellalin.dna.theme.MycallTheme

@Composable
fun RepeatMonthlyCheckView(isChecked: MutableState<Boolean>, isEnabled: Boolean) {
    // The view wraps itself in MycallTheme, so it applies that theme wherever it is placed.
    MycallTheme {
        Card(
            modifier = Modifier.padding(start = 48.dp, end = 48.dp),
            shape = Shape.roundedCorner10,
            colors = CardDefaults.cardColors(containerColor = mycallColor().mistLight),
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            // SpaceBetween with fillMaxWidth pushes the label to the left edge and the switch to
            // the right edge, and both are centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.repeat_monthly_checkview),
                    modifier = Modifier.padding(start = 8.dp),
                    color = mycallColor().blue,
                    textAlign = TextAlign.Center,
                    style = mycallTextStyle.titleNormal,
                )
                // The switch shows isChecked.value and writes each toggle result back into that
                // same state. That write is the only way this view reports a change to the caller.
                MycallSwitch(
                    checked = isChecked.value,
                    enabled = isEnabled,
                    onToggle = { isChecked.value = it },
                )
            }
        }
    }
}
@Composable
@Preview(name = "RepeatMonthlySwitch")
fun RepeatMonthlyCheckViewPreview() {
    // remember keeps the preview state across recompositions, and the switch gets enabled set to
    // false.
    RepeatMonthlyCheckView(remember { mutableStateOf(true) }, false)
}
