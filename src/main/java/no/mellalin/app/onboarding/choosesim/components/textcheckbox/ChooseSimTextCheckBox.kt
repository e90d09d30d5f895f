/*
 * Defines address options for a SIM-delivery choice and a selectable card that draws one of them.
 * The card shows a checked or unchecked image beside a title chosen from the option type, with
 * caller-supplied content below. The enum entries implement the option interface, pairing each
 * type with street and postal/city text, but the composable receives only a type. Selection and
 * clicks belong to the caller: the card only forwards onClick and redraws from the selected
 * argument.
 */
package no.mellalin.app.onboarding.choosesim.components.textcheckbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * No entry uses NEW_NORWEGIAN_ADDRESS, so that type reaches the card only when passed directly.
 */
enum class ChooseSimTextCheckBox(
    override val type: ChooseSimTextCheckBoxType,
    override val street: String?,
    override val postalAndCity: String?,
) : ChooseSimTextCheckBoxOption {
    CURRENT_ADDRESS(
        type = ChooseSimTextCheckBoxType.CURRENT_ADDRESS,
        street = "Testveien 1",
        postalAndCity = "1234 TESTBY",
    ),
    /**
     * NEW_ADDRESS has null street and postal lines, so readers of these properties must handle
     * null.
     */
    NEW_ADDRESS(
        type = ChooseSimTextCheckBoxType.NEW_ADDRESS,
        street = null,
        postalAndCity = null,
    ),
    ;
}

/**
 * selected defaults to true, so a card built without it renders as checked.
 */
@Composable
fun ChooseSimCardTextCheckBox(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    type: ChooseSimTextCheckBoxType,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // The when is exhaustive over all three types, so adding a type forces a new title branch
    // here.
    val title =
        when (type) {
            ChooseSimTextCheckBoxType.CURRENT_ADDRESS ->
                mcString(id = R.string.onboarding_choose_sim_send_to_current_address)

            ChooseSimTextCheckBoxType.NEW_ADDRESS ->
                mcString(id = R.string.onboarding_choose_sim_send_to_other_address)

            ChooseSimTextCheckBoxType.NEW_NORWEGIAN_ADDRESS ->
                mcString(id = R.string.onboarding_choose_sim_send_to_norwegian_address)
        }
    // The same selected flag drives both the card and the check image below, keeping them
    // consistent.
    CardTextCheckBoxComponents.SelectableCard(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
    ) {
        // Top alignment keeps the image level with the title's first line when content adds lines
        // beneath.
        Row(
            modifier = Modifier
                .padding(SpacingTokens.md)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.md),
            verticalAlignment = Alignment.Top,
        ) {
            if (selected) {
                CardTextCheckBoxComponents.CheckedImage()
            } else {
                CardTextCheckBoxComponents.UncheckedImage()
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(top = 1.dp),
                    text = title.render(),
                    color = MycallTheme.colors.neutralBlack,
                    style = MycallTheme.typography.regular.md,
                )
                // Caller content is placed under the title in the same column, spaced by the
                // medium token.
                content()
            }
        }
    }
}

/**
 * With the defaults, the preview shows NEW_ADDRESS checked and with no extra content.
 */
@Composable
@Preview(showBackground = true)
private fun ChooseSimTextBoxPreview() {
    MycallTheme {
        ChooseSimCardTextCheckBox(
            type = ChooseSimTextCheckBoxType.NEW_ADDRESS,
        )
    }
}
