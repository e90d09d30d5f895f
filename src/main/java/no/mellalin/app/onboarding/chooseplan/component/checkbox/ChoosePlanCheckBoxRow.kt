/*
 * Renders the plan choices as a row of equal-width, equal-height checkboxes and keeps track of
 * which one is selected. The row holds the selection itself, starting from selectedOption. A click
 * updates that local state first and then reports the option through onSelect, while onSeeMore is
 * passed straight to each box.
 */
package no.mellalin.app.onboarding.chooseplan.component.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun ChoosePlanCheckBoxRow(
    modifier: Modifier = Modifier,
    selectedOption: SubscriptionProductGroup.Group,
    options: List<SubscriptionProductGroup.Group?>,
    onSelect: (SubscriptionProductGroup.Group) -> Unit = {},
    onSeeMore: (SubscriptionProductGroup.Group) -> Unit
) {
    // Remembered without a key, so a different selectedOption passed on recomposition does not
    // replace the current choice.
    var selected by remember { mutableStateOf(selectedOption) }
    // Min intrinsic height, together with fillMaxSize on each box, makes every box as tall as the
    // tallest one.
    Row (
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(
            space = SpacingTokens.md,
        ),
        verticalAlignment = Alignment.Top,
    ) {
        // Null options are skipped, so the weights split the width among the rest: three options
        // with one null give two boxes, each half of the width left after one md gap.
        options.forEach { option ->
            if (option != null) {
                ChoosePlanCheckBox(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    selected = selected == option,
                    type = option,
                    onClick = {
                        selected = option
                        onSelect(option)
                    },
                    onSeeMore = onSeeMore
                )
            }
        }
    }
}

@Preview
@Composable
private fun ChoosePlanCheckBoxRowPreview() {
    MycallTheme {

    }
}
