/*
 * Draws a shadow behind a composable by painting its shape in a given colour, optionally blurred,
 * grown by a spread and shifted by an offset. The work happens in drawBehind, so the shadow is
 * painted first and the element's own content covers it. The outline is rebuilt from the current
 * size on each draw, so it follows size changes. The preview places a 40 dp box over a padded
 * background to show the default look.
 */
package no.mellalin.app.main.common

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.Shape as AppShape

@Composable
fun Modifier.mcShadow(
    color: Color = mycallColor().shadow,
    shape: Shape = AppShape.roundedCorner8,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 4.dp,
    spread: Dp = 0.dp,
    blur: Dp = 12.dp,
): Modifier {
    val shadowColor =
        Paint()
            .asFrameworkPaint()
            .apply { this.color = color.toArgb() }
    return drawBehind {
        // Spread is added to width and height, but the outline still starts at the top-left
        // corner, so a 40×40 box with 4 units of spread gets a 44×44 outline that extends only
        // right and down.
        val shadowSize = Size(size.width + spread.toPx(), size.height + spread.toPx())
        val shadowOutline = shape.createOutline(shadowSize, layoutDirection, this)
        val shadowPaint =
            Paint().apply {
                this.color = color
                // A zero blur skips the mask filter entirely, which leaves a hard-edged shape.
                if (blur.toPx() > 0f) {
                    asFrameworkPaint().run {
                        maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
                    }
                }
            }

        // Save and restore keep the translation limited to the shadow, so content drawn afterwards
        // is not shifted by the offset.
        drawContext.canvas.run {
            save()
            translate(offsetX.toPx(), offsetY.toPx())
            drawOutline(shadowOutline, shadowPaint)
            restore()
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val shape = AppShape.roundedCorner10
    Box(
        modifier =
            Modifier
                .background(mycallColor().lavenderLight)
                .padding(24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The shadow is applied before clip so the clip does not cut it away.
        Box(
            modifier =
                Modifier
                    .size(40.dp)
                    .mcShadow(
                        shape = shape,
                    ).clip(shape)
                    .background(mycallColor().mistLight),
        )
    }
}
