/*
 * Renders the identification verification step as one centered column: a title and description, an
 * animated logo tied to the loading flag, and an optional next button. Every visibility choice
 * comes from the passed view state, and taps on the button go back to the caller through
 * onNextTapped. The button label defaults to the onboarding next string. A preview shows the
 * Success state inside the theme.
 */
package no.mellalin.app.authentication.bottomsheet.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import no.mellalin.app.R
import no.mellalin.app.onboarding.identification.IdentificationContentViewState
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.painter.mycallAnimatedLogo
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme

@Composable
fun IdentificationVerificationContentView(
    modifier: Modifier = Modifier,
    viewState: IdentificationContentViewState,
    string: McString = mcString(R.string.onboarding_next_button),
    onNextTapped: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Hiding through alpha 0 instead of leaving the texts out keeps their space in the layout,
        // so the logo and button below stay where they are when the description appears.
        Column(
            modifier = Modifier.alpha(if (viewState.isDescriptionVisible) 1f else 0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = viewState.title.render(),
                style = MycallTheme.typography.bold.xl2,
                color = MycallTheme.colors.brandBlue,
            )
            Text(
                text = viewState.description.render(),
                style = MycallTheme.typography.regular.xl,
                color = MycallTheme.colors.brandBlue,
                textAlign = TextAlign.Center,
            )
        }
        // With visible fixed at true the logo is always composed, so no enter or exit animation
        // runs here.
        AnimatedVisibility(
            visible = true
        ) {
            Image(
                modifier = Modifier.padding(bottom = MycallTheme.spacing.xl),
                painter = mycallAnimatedLogo(viewState.isLoading),
                contentDescription = null,
            )
        }
        if (viewState.isNextVisible) {
            // The button takes half of the maximum width the column allows, for example 180dp when
            // that maximum is 360dp.
            val buttonModifier = Modifier.fillMaxWidth(0.5f)
            MycallFilledButton(
                modifier = buttonModifier,
                text = string.render(),
                onClick = { onNextTapped() },
            )
        }
    }
}

@Preview
@Composable
private fun IdentificationVerificationContentViewPreview() {
    MycallTheme {
        // This outer column centers the view horizontally in the preview, matching how a parent
        // would place it.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IdentificationVerificationContentView(
                viewState = IdentificationContentViewState.Success,
                onNextTapped = {
                }
            )
        }
    }
}
