/*
 * Shows an identification-method picker: an optional error card, a row of selectable option cards
 * and a half-width continue button, stacked in a horizontally centred column. The composable holds
 * no state of its own. It reads the selection, options and error from IdentificationViewState and
 * reports user actions through its two callbacks, so the caller must supply a new state for
 * anything to change. A private preview renders it with two options and an error.
 */
package no.mellalin.app.authentication.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import no.mellalin.app.R
import no.mellalin.app.onboarding.identification.IdentificationError
import no.mellalin.app.onboarding.identification.IdentificationOptions
import no.mellalin.app.onboarding.identification.IdentificationViewState
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.info.InfoCard
import no.mellalin.dna.components.molecules.info.InfoCardType
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckboxRow
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * onOptionTapped receives the Int that CardTextCheckboxRow reports, unchanged. onNextTapped fires
 * on every button click, whatever is selected.
 */
@Composable
fun IdentificationMethodContentView(
    modifier: Modifier = Modifier,
    viewState: IdentificationViewState,
    onOptionTapped: (Int) -> Unit,
    onNextTapped: () -> Unit
) {
    // Children are separated by SpacingTokens.xl3. The button's top padding of SpacingTokens.md
    // adds to that gap, so the space above the button is larger than the others.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.xl3),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // -- Error card
        viewState.error?.let { error ->
            InfoCard(
                type = InfoCardType.ERROR,
                title = error.title?.render(),
                text = error.description.render()
            )
        }

        // -- Options
        CardTextCheckboxRow(
            selectedOption = viewState.selectedOption,
            options = viewState.options,
            onOptionSelected = { onOptionTapped(it) }
        )

        // -- Continue button
        MycallFilledButton(
            text = mcString(R.string.onboarding_next_button).render(),
            onClick = { onNextTapped() },
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(top = SpacingTokens.md)
        )
    }
}

/**
 * Shows BANKID selected out of two options, with an error card.
 */
@Preview(showBackground = true)
@Composable
private fun IdentificationMethodContentViewPreview() {
    MycallTheme {
        // The error title is null, so title?.render() passes null to InfoCard and only the raw
        // description text is supplied.
        IdentificationMethodContentView(
            viewState = IdentificationViewState(
                selectedOption = IdentificationOptions.BANKID,
                options = listOf(IdentificationOptions.BANKID, IdentificationOptions.IXSAFEN),
                error = IdentificationError(title = null, description = McString.Raw("Error message"))
            ),
            onOptionTapped = {},
            onNextTapped = {}
        )
    }
}
