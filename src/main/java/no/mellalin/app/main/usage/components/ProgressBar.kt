/*
 * Shows a text label above a horizontal bar that can draw two overlapping fill levels.
 * ProgressContent reads the group's amountFraction and passes it as the main fill with the second
 * fill set to zero. MultipleLinearProgressIndicator stacks a rounded track and two fills, each
 * sized as a share of the track's width.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.usage.model.UsageGrouped
import no.mellalin.app.main.usage.model.usageGroupedMock
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun ProgressContent(
    modifier: Modifier = Modifier,
    remainingText: String,
    usageGrouped: UsageGrouped
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = remainingText,
            modifier = Modifier.fillMaxWidth(),
            color = mycallColor().textBlue,
            style = mycallTextStyle.titleLargeMedium
        )

        // A secondaryFraction of 0 gives the second fill zero width, so only the main fill
        // appears.
        MultipleLinearProgressIndicator(
            fraction = usageGrouped.amountFraction(),
            secondaryFraction = 0f
        )
    }
}
/**
 * Children of a Box are drawn in order, so the main fill covers the second fill wherever they
 * overlap. The second fill shows only past the main one. With fraction 0.4 and secondaryFraction
 * 0.6, the main colour covers 0 to 40% of the width, the second colour covers 40 to 60%, and the
 * track shows beyond that.
 */
@Composable
fun MultipleLinearProgressIndicator(
    modifier: Modifier = Modifier,
    fraction: Float,
    secondaryFraction: Float,
    color: Color = mycallColor().bluePunchLight,
    secondaryColor: Color = mycallColor().lightGreen,
    trackColor: Color = mycallColor().listBackground,
    shape: Shape = no.mellalin.app.ui.theme.Shape.roundedCorner16
) {
    // Clipping before the background rounds the track's corners. The fixed 12dp height is the
    // height both fills take up.
    Box(
        modifier = modifier
            .clip(shape)
            .background(trackColor)
            .fillMaxWidth()
            .height(12.dp),
        contentAlignment = Alignment.TopStart,
        ) {
        // Each fill is clipped with the same shape, so its leading end is rounded like the track.
        Box(
            Modifier
                .clip(shape)
                .background(secondaryColor)
                .fillMaxHeight()
                .fillMaxWidth(secondaryFraction)
        )
        Box(
            Modifier
                .clip(shape)
                .background(color)
                .fillMaxHeight()
                .fillMaxWidth(fraction)
        )
    }
}

@Preview
@Composable
fun ProgressContentPreview() {
    ProgressContent(
        remainingText = "X of X Left",
        usageGrouped = usageGroupedMock().first()
    )
}

@Preview
@Composable
fun MultipleProgressPreview() {
    // This preview swaps the default colours and uses a larger second fill, so both layers are
    // visible.
    MultipleLinearProgressIndicator(
        fraction = 0.4f,
        secondaryFraction = 0.6f,
        color = mycallColor().lightGreen,
        secondaryColor = mycallColor().bluePunchLight
    )

}
