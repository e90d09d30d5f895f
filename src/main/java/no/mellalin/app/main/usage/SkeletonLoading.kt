/*
 * Draws a rounded placeholder bar filled with a moving diagonal gradient. SkeletonLoading sizes a
 * Box and paints its background with the brush from shimmerBrush. That brush animates a float from
 * 0 to the target value, repeating every 1200 ms, and places a 300-pixel diagonal gradient band at
 * that value. The preview shows a single bar on a light backdrop.
 */
package no.mellalin.app.main.usage

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor

/**
 * The default colors put the lighter shade between two base shades, and each shade is forced to
 * full alpha.
 */
@Composable
fun SkeletonLoading(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp = 20.dp,
    colors: List<Color> = listOf(
        mycallColor().lavender.copy(alpha = 1f),
        mycallColor().lavenderLight.copy(alpha = 1f),
        mycallColor().lavender.copy(alpha = 1f),
    )
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // painted, sized area.
    Box(
        // Modifiers
        modifier = modifier
            .background(
                brush = shimmerBrush(
                    colors = colors,
                    animate = true,
                    targetValue = 1000f
                ),
                shape = Shape.roundedCorner50
            )
            .width(width)
            .height(height))
}

@Composable
private fun shimmerBrush(
    colors: List<Color>,
    animate: Boolean = true,
    targetValue: Float = 800f
): Brush {
    // When animate is false, the brush is a transparent zero-length gradient that draws nothing.
    // SkeletonLoading always passes true.
    return if (animate) {
        // RepeatMode.Restart makes the value jump back to 0 after reaching the target, so the band
        // reappears at the top-left corner each cycle instead of sweeping back.
        val shimmerAnimation by rememberInfiniteTransition(label = "")
            .animateFloat(
                initialValue = 0f,
                targetValue = targetValue,
                animationSpec = infiniteRepeatable(
                    tween(
                        durationMillis = 1200,
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                label = ""
            )

        // Start trails end by 300 px on both axes. At a value of 500, for example, the gradient
        // runs from (200,200) to (500,500), and with a target of 1000 the band crosses up to a
        // 1000-pixel square.
        Brush.linearGradient(
            colors,
            start = Offset(shimmerAnimation - 300f, shimmerAnimation - 300f),
            end = Offset(shimmerAnimation, shimmerAnimation)
        )
    } else{
        Brush.linearGradient(
            listOf(
                Color.Transparent,
                Color.Transparent,
            ),
            start = Offset.Zero,
            end = Offset.Zero
        )
    }
}

/**
 * The preview draws a 120 by 10 dp bar inside 8 dp of padding, so the bar's edges show against the
 * backdrop.
 */
@Preview
@Composable
fun SkeletonLoadingPreview(){
    Box(modifier = Modifier
        .background(mycallColor().lavenderLight)
        .padding(8.dp)){
        SkeletonLoading(
            width = 120.dp,
            height = 10.dp,
        )
    }
}
