/*
 * Shows a row of text cards, one per option, and marks the card whose option equals the selected
 * one. The selection lives in remembered local state seeded from selectedOption. On a tap it is
 * updated to the tapped option, and then only that option's id is reported to onOptionSelected.
 */
package no.mellalin.dna.components.organisms.cards.textcheckbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.spacings

@Composable
fun CardTextCheckboxRow(
    modifier: Modifier = Modifier,
    selectedOption: CheckboxRowOption,
    options: List<CheckboxRowOption>,
    onOptionSelected: (Int) -> Unit = {},
) {
    // Because remember has no key, selectedOption is read only when the row first enters
    // composition.
    var selected: CheckboxRowOption by remember { mutableStateOf(selectedOption) }

    // The minimum height of 100dp plus the intrinsic Min height, together with fillMaxSize on each
    // card, give every card the height of the tallest one.
    Row(
        modifier =
            modifier
                .heightIn(min = 100.dp)
                .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(spacings.md),
        verticalAlignment = Alignment.Top,
    ) {
        options.forEach { option ->
            val boldText: String = option.boldText.render()
            val restOfText: String = option.restOfText.render()
            // This uses the option's equals, so an enum compares by identity and exactly one entry
            // can match.
            val checked: Boolean = selected == option
            CardTextCheckBox(
                modifier = Modifier.weight(1f).fillMaxSize(),
                selected = checked,
                boldText = boldText,
                restOfText = restOfText,
            ) {
                // Local state is set before the callback, so the card shows as checked even if the
                // caller ignores the id.
                selected = option
                onOptionSelected(option.id)
            }
        }
    }
}

@Preview(
    name = "CardTextCheckboxRow Light",
    showBackground = false,
)
@Composable
private fun CardTextCheckboxRowPreview() {
    val selected = remember { mutableStateOf(CardTextCheckboxRowEnum.I_LIKE) }
    val options = listOf(
        CardTextCheckboxRowEnum.I_LIKE,
        CardTextCheckboxRowEnum.I_HATE,
    )

    MycallTheme {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier =
                Modifier.background(MycallTheme.colors.bgDefault)
                    .padding(16.dp)
                    .fillMaxWidth(),
        ) {
            CardTextCheckboxRow(
                selectedOption = selected.value,
                options = options,
                onOptionSelected = { selected.value = options.first { x -> x.id == it } },
            )
        }
    }
}
