/*
 * Shows a vertical list of selectable options, each drawn by ChooseSimCardTextCheckBox with a
 * two-line street and postal/city label. The selected state is not stored here: the caller passes
 * selectedOption, a tap reports that option's type through onSelected, and the caller must pass
 * the new type back for the highlight to move. The preview renders two entries with the first one
 * selected.
 */
package no.mellalin.app.onboarding.choosesim.components.textcheckbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun ChooseSimTextCheckBoxColumn(
    modifier: Modifier = Modifier,
    selectedOption: ChooseSimTextCheckBoxType,
    options: List<ChooseSimTextCheckBoxOption>,
    onSelected: (ChooseSimTextCheckBoxType) -> Unit = {}
) {
    // IntrinsicSize.Min sizes the outer column to its children's minimum intrinsic height, with md
    // spacing between options.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
        horizontalAlignment = Alignment.Start
    ) {
        options.forEach { option ->
            Column(
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.xs),
                horizontalAlignment = Alignment.Start
            ) {
                // Selection is matched by type equality, so options that share a type are all
                // highlighted together. If selectedOption matches no option's type, nothing is
                // highlighted.
                val isSelected = selectedOption == option.type
                ChooseSimCardTextCheckBox(
                    modifier = Modifier,
                    selected = isSelected,
                    type = option.type,
                    onClick = remember(onSelected, option) { { onSelected(option.type) } }
                ) {

                    when {
                        // Text content appears only when both street and postalAndCity are
                        // non-null; otherwise the check box gets no content.
                        option.street != null && option.postalAndCity != null -> {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Street sits above postal/city, top-aligned, both in bold md
                                // neutral black.
                                Text(
                                    text = option.street ?: "",
                                    color = MycallTheme.colors.neutralBlack,
                                    style = MycallTheme.typography.bold.md,
                                )
                                Text(
                                    text = option.postalAndCity ?: "",
                                    color = MycallTheme.colors.neutralBlack,
                                    style = MycallTheme.typography.bold.md,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ChooseSimTextCheckBoxColumnPreview() {
    val options = listOf(
        ChooseSimTextCheckBox.CURRENT_ADDRESS,
        ChooseSimTextCheckBox.NEW_ADDRESS
    )
    val selected = ChooseSimTextCheckBox.CURRENT_ADDRESS

    MycallTheme {
        Column(
            modifier = Modifier
                .background(MycallTheme.colors.bgDefault)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // No onSelected is passed, so the default no-op runs and tapping never changes the
            // preview's selection.
            ChooseSimTextCheckBoxColumn(
                selectedOption = selected.type,
                options = options
            )
        }
    }
}
