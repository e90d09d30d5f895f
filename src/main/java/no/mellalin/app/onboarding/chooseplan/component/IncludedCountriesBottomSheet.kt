/*
 * Shows a modal bottom sheet with a centered title, a divider and the given countries text, with a
 * half-width close button below it. Swiping the sheet away, tapping outside it and pressing the
 * button all call onDismiss. The button calls onDismiss without hiding the sheet state, so the
 * sheet closes only when the caller stops composing it.
 */
package no.mellalin.app.onboarding.chooseplan.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * Display modal bottom sheet listing the countries included in the
 * selected plan.
 *
 * @param[countries] block containing countries which are part of the package
 * @param[onDismiss] hide bottomSheet on dismiss
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncludedCountriesBottomSheet(
    countries: String,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-expanded
    // stop.
    ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismiss,
    ) {
        Text(
            text = mcString(R.string.onboarding_choose_plan_norway_show_all_countries_modal_title).render(),
            textAlign = TextAlign.Center,
            color = MycallTheme.colors.brandBlue,
            style = MycallTheme.typography.medium.size18,
            modifier = Modifier.fillMaxWidth(),
        )
        // This Divider comes from the material library, not material3, and its xl top padding
        // separates the title from the list.
        Divider(
            modifier = Modifier.padding(top = SpacingTokens.xl),
            thickness = 1.dp,
            color = MycallTheme.colors.neutralGreyLight,
        )
        Column(
            modifier = Modifier.padding(SpacingTokens.xl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The countries arrive as one preformatted string, so the caller supplies the names
            // and separators, such as "Monaco, Bulgaria".
            Text(
                text = countries,
                textAlign = TextAlign.Left,
                color = MycallTheme.colors.brandBlue,
                style = MycallTheme.typography.regular.size18,
            )

            // fillMaxWidth(0.5f) gives the button half the column width, and the column's
            // horizontal alignment centers it.
            MycallFilledButton(
                text = mcString(R.string.close_txt).render(),
                onClick = { onDismiss() },
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(top = SpacingTokens.xl),
            )
        }
    }
}

/**
 * The preview wraps the sheet in MycallTheme because its colors and typography come from that
 * theme, and the trailing empty lambda is a no-op onDismiss.
 */
@Preview
@Composable
private fun IncludedCountriesBottomSheetPreview() {
    MycallTheme {
        IncludedCountriesBottomSheet(
            countries = "Swizerland, " +
                "Deutschland, " +
                "Finland, " +
                "Czech Republic, " +
                "Monaco, " +
                "Bulgaria, " +
                "Albania",
        ) {}
    }
}
