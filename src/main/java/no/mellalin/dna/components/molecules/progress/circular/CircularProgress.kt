/*
 * Draws a ring whose fill animates toward the given progress fraction, with an optional centered
 * icon and circular background. The outer box takes the caller's modifier. The inner clipped box
 * is sized from CircularProgressSizes and holds both the icon and the ring, which fills it.
 * Inverted swaps the progress and track colors. A themed preview shows it at 0.7.
 */
package no.mellalin.dna.components.molecules.progress.circular

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource

import no.mellalin.dna.R
import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.compose.onCondition
import no.mellalin.dna.theme.MycallTheme

@Composable
fun CircularProgress(
    progress: Float,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    contentDescription: String? = null,
    sizes: CircularProgressSizes = CircularProgressDefaults.Size.sm(),
    colors: CircularProgressColors = CircularProgressDefaults.defaultColors(),
    showBackground: Boolean = false,
    inverted: Boolean = false,
) {
    // Each new progress value starts an animation from the value currently shown, using the
    // Material progress spec, so going from 0.3 to 0.7 sweeps through the values in between
    // instead of jumping.
    val progressState = animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "CircularProgressState",
    )

    // The caller's modifier applies here, so outside padding or placement wraps the fixed-size
    // inner box rather than resizing the ring.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping to a circle before adding the background keeps the fill round, and this size
        // sets both the ring diameter and the icon's frame.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(sizes.size)
                .onCondition(showBackground) {
                    background(colors.background)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The icon is placed before the ring, so the ring paints over it where they overlap;
            // it is centered and sized by sizes.icon.
            icon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(sizes.icon),
                    tint = colors.icon,
                )
            }

            // The value is read inside the lambda, so animation frames are picked up by the
            // indicator rather than read in this function's body. The ring fills the inner box.
            // Inverted swaps the two like the spinner does: the arc takes track, the ring progress.
            CircularProgressIndicator(
                progress = { progressState.value },
                modifier = Modifier.fillMaxSize(),
                color = if (inverted) colors.track else colors.progress,
                strokeWidth = sizes.strokeWidth,
                trackColor = if (inverted) colors.progress else colors.track,
                strokeCap = StrokeCap.Round,
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewCircularProgress() {
    MycallTheme {
        CircularProgress(
            progress = 0.7f,
            icon = R.drawable.ic_save,
            contentDescription = "Save",
            colors = CircularProgressDefaults.defaultColors(),
            showBackground = true,
        )
    }
}
