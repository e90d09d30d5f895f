/*
 * Builds a painter that draws two filled blob shapes in a 288-unit square viewport. While
 * animating, it morphs each blob between two outlines. One infinite transition drives a single
 * progress value from 0 to 1 and back, taking 500 ms each way. Both blobs are blended from that
 * one value, so they stay in step. With animation off, each blob holds a fixed outline. A preview
 * shows the painter inside the theme.
 */
package no.mellalin.dna.components.molecules.painter

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.dna.components.atoms.paths.MycallLogoPaths
import no.mellalin.dna.components.util.lerp
import no.mellalin.dna.theme.MycallTheme

@Composable
fun mycallAnimatedLogo(
  isAnimating: Boolean = true
): Painter {
    // The viewport matches the default size, so one viewport unit is one dp at default size.
    // autoMirror flips the drawing in right-to-left layouts.
    return rememberVectorPainter(
        defaultWidth = 288.dp,
        defaultHeight = 288.dp,
        viewportWidth = 288f,
        viewportHeight = 288f,
        autoMirror = true
    ) { viewportWidth, viewportHeight ->

        // Shared progress that morphs both blobs back and forth
        val progress by rememberInfiniteTransition(label = "infiniteTransition").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "progressAnimation"
        )

        // Rubine passes its low outline first and its high one second, so at progress 0 it matches
        // the static low outline.
        val pathNodesRubine = if (isAnimating){
            lerp(
                MycallLogoPaths.rubineBlobLow,
                MycallLogoPaths.rubineBlobHigh,
                progress
            )
        }
        else {
            // Each static fallback is the first lerp argument, which is the shape used at progress
            // 0.
            MycallLogoPaths.rubineBlobLow
        }

        // Spice's argument order is the reverse of rubine's, so on the same progress the two blobs
        // move in opposite directions.
        val pathNodesSpice = if (isAnimating){
            lerp(
                MycallLogoPaths.spiceBlobHigh,
                MycallLogoPaths.spiceBlobLow,
                progress
            )
        }
        else {
            MycallLogoPaths.spiceBlobHigh
        }

        // Spice is emitted before rubine, so rubine is painted over it wherever they overlap.
        Group(
                    name = "blobHolder"
                ) {
                    Group(
                        name = "spiceBlob"
                    ) {
                        Path(
                            pathData = pathNodesSpice,
                            fill = SolidColor(MycallTheme.colors.brandSpice)
                        )
                    }
                    Group(
                        name = "rubineBlob"
                    ) {
                        Path(
                            pathData = pathNodesRubine,
                            fill = SolidColor(MycallTheme.colors.brandRubine)
                        )
                    }
                }
    }
}

@Preview(
    name = "Splash Screen",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    device = "spec:parent=Nexus S,orientation=landscape,navigation=none")
@Composable
private fun PreviewSplashScreen() {

    // The theme must wrap the painter because both fills read their colours from
    // MycallTheme.colors.
    MycallTheme {
        Image(
            painter = mycallAnimatedLogo(
                isAnimating = true,
            ),
            contentDescription = "Logo",
        )
    }
}
