/*
 * Draws placeholder tiles for a horizontal list while real content loads. The row always lays out
 * five items. Each tile paints its background with a shimmer brush whose gradient end point moves
 * back and forth along the diagonal, giving a moving highlight. shimmerBrush must be called during
 * composition because it remembers an infinite transition.
 */
package no.mellalin.app.main.mobileplans.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun DurationsListViewSkeletonLoading(){
    // The item count is fixed at five and does not depend on any data.
    LazyRow(content = {
        items(count = 5, itemContent = lambda1)
    })
}


@Composable
fun DurationListItemSkeletonView(){
    // Padding is applied before the background and the size, so the shimmer fills an 84×84 dp area
    // inside a 92×92 dp slot.
    AsyncImage(model = "product.featuredImage",
        contentDescription = "product.title",
        modifier = Modifier
            .padding(4.dp)
            .background(brush = shimmerBrush(true, 1300f), shape = RoundedCornerShape(10))
            .width(84.dp)
            .height(84.dp),
        onSuccess = { value ->
        },contentScale = ContentScale.Crop)

}

/**
 * With showShimmer true, the gradient end point moves from 0 to i pixels in 800 ms and back in
 * another 800 ms. Passing 1300 makes it sweep farther than the 1000 default.
 */
@Composable
private fun shimmerBrush(showShimmer: Boolean = true, i: Float = 1000f): Brush {
    return if (showShimmer) {
        // Opaque lavender at both ends with faint blue in the middle forms a light-dark-light
        // band.
        val shimmerColors = listOf(
            mycallColor().lavenderLight.copy(alpha = 1f),
            mycallColor().bluePunch.copy(alpha = 0.2f),
            mycallColor().lavenderLight.copy(alpha = 1f),
        )

        val transition = rememberInfiniteTransition()
        val translateAnimation = transition.animateFloat(
            initialValue = 0f,
            targetValue = i,
            animationSpec = infiniteRepeatable(
                animation = tween(800), repeatMode = RepeatMode.Reverse
            )
        )
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset.Zero,
            end = Offset(x = translateAnimation.value, y = translateAnimation.value)
        )
    } else {
        // When shimmer is off, a fully transparent gradient is returned so the result is still a
        // Brush.
        Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.Transparent),
            start = Offset.Zero,
            end = Offset.Zero

        )
    }
}
@Preview(showBackground = true)
@Composable
fun DurationsListViewSkeletonLoadingPreview() {
    DurationsListViewSkeletonLoading()
}
