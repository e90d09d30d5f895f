/*
 * Renders a themed card with a text label and a switch side by side. The card keeps no state of
 * its own: the checked value comes from the caller, and switch changes go to onToggle. The caller
 * must store the new value and pass it back in. The preview shows that loop with remembered local
 * state.
 */
package no.mellalin.dna.components.organisms.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.dna.components.atoms.switch_.MycallSwitch
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.shapes
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * isEnabled defaults to true, so callers pass it only to disable the switch; onToggle comes last
 * so it can be given as a trailing lambda.
 */
@Composable
fun SwitchCard(
  text: String,
  isChecked: Boolean,
  isEnabled: Boolean = true,
  onToggle: (Boolean) -> Unit,
) {
  Card(
    modifier = Modifier.mycallShadow(),
    shape = shapes.sm,
    colors =
      CardDefaults.cardColors()
        .copy(containerColor = MycallTheme.colors.supportingMistLight),
  ) {
    Row(
      modifier =
        Modifier.fillMaxWidth()
          .padding(
            horizontal = SpacingTokens.md,
            vertical = SpacingTokens.xs,
          ),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Weight 1f gives the label all the width left after the switch, which keeps the switch at
      // the end while long text wraps.
      Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = MycallTheme.colors.brandBlue,
        style = MycallTheme.typography.regular.md,
      )

      // Arguments are positional, so their order must match MycallSwitch's parameters: checked
      // state, enabled flag, then callback.
      MycallSwitch(isChecked, isEnabled, onToggle)
    }
  }
}

@Preview
@Composable
private fun SwitchCardPreview() {
  // Remembered state plays the caller's role; the trailing lambda below writes each new value
  // back, so the card recomposes with it.
  var isChecked by remember { mutableStateOf(false) }
  MycallTheme {
    Column(
      modifier =
        Modifier
          .background(color = MycallTheme.colors.supportingLavender)
          .padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      SwitchCard(
        text = "Switch Card",
        isChecked = isChecked,
        isEnabled = true,
      ) { isChecked = it }
    }
  }
}
