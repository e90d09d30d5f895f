/*
 * Renders the inside of a button from its state: a row with an optional start icon, centred text
 * and an optional end icon, or a spinner while loading. ButtonStyle supplies the gap, text style
 * and icon size to both branches, so the spinner matches the icon size.
 */
package no.mellalin.dna.components.molecules.buttons.regular

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import no.mellalin.dna.components.atoms.spinners.Spinner
import no.mellalin.dna.components.atoms.spinners.SpinnerDefaults

@Composable
internal fun ButtonContent(
    state: MycallButtonState,
    style: ButtonStyle,
) {
    // A transition runs whenever the new state is unequal to the old one, so with Default being a
    // data class a changed text or icon animates too, not only the switch to Loading.
    AnimatedContent(
        targetState = state,
        label = "Loading state",
    ) { targetState ->
        when (targetState) {
            is MycallButtonState.Default -> DefaultButtonContent(targetState, style)
            MycallButtonState.Loading -> LoadingButtonContent(style)
        }
    }
}

@Composable
private fun DefaultButtonContent(
    state: MycallButtonState.Default,
    style: ButtonStyle,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(style.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons have a null content description because the text carries the label. A null icon id
        // leaves its slot out, so spacedBy adds no gap for it.
        state.startIcon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(style.icon),
            )
        }
        Text(
            text = state.text,
            style = style.textStyle,
            textAlign = TextAlign.Center,
        )
        state.endIcon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(style.icon),
            )
        }
    }
}

@Composable
private fun LoadingButtonContent(style: ButtonStyle) {
    Spinner(
        colors = SpinnerDefaults.defaultColors(),
        sizes = SpinnerDefaults.Size.md(style.icon),
    )
}
