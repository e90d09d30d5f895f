package no.mellalin.dna.components.atoms.spinners

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import no.mellalin.dna.components.molecules.progress.circular.CircularProgressColors
import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.theme.MycallTheme

/**
 * A spinner that only appears after a configurable delay, preventing flickering
 * for short-duration operations.
 *
 * The spinner is hidden immediately when [show] becomes false; when [show] becomes true,
 * it fades in only after [delayMillis] has passed. Operations completing before the delay
 * show no spinner at all.
 *
 * @param show Whether the loading operation is in progress
 * @param modifier Modifier for positioning and styling
 * @param delayMillis Milliseconds to wait before showing spinner (default: 500ms)
 * @param colors Color scheme for the spinner
 * @param sizes Size configuration
 */
@Composable
fun SpinnerWithDelay(
    show: Boolean,
    modifier: Modifier = Modifier,
    delayMillis: Long = 500,
    colors: CircularProgressColors = SpinnerDefaults.primaryColors(),
    sizes: SpinnerSizes = SpinnerDefaults.Size.md(),
) {
    // Starts false, so even an initial show = true waits out the delay.
    var visible by remember { mutableStateOf(false) }

    // Reset during composition rather than in the effect, so the spinner starts fading out in the
    // same frame show becomes false.
    if (!show) {
        visible = false
    }

    // Keyed on show, so turning show off cancels a pending delay and the late visible = true never
    // fires; turning it on again restarts the full delayMillis wait.
    LaunchedEffect(show) {
        if (show) {
            delay(delayMillis)
            visible = true
        }
    }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Spinner(
            colors = colors,
            sizes = sizes,
        )
    }
}

@PreviewThemes
@Composable
private fun PreviewSpinnerWithDelay() {
    MycallTheme {
        SpinnerWithDelay(show = true)
    }
}
