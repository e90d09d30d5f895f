/*
 * Shared Compose corner shapes, so screens reuse the same rounding values instead of building new
 * ones.
 */
package no.mellalin.app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shape {
    /**
     * The Int overload takes a percentage of the shape's size, so 100 rounds any box fully into a
     * circle or pill.
     */
    val circle = RoundedCornerShape(100)
    val roundedCorner10 = RoundedCornerShape(10.dp)
    val roundedCorner12 = RoundedCornerShape(12.dp)
    val roundedCorner40 = RoundedCornerShape(40.dp)
    val roundedCorner50 = RoundedCornerShape(50.dp)
    val roundedCorner16 = RoundedCornerShape(16.dp)
    val roundedCorner8 = RoundedCornerShape(8.dp)
    val roundedCorner6 = RoundedCornerShape(6.dp)
    val roundedCorner4 = RoundedCornerShape(4.dp)
    val bottomRounded12 = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 12.dp)
    val topRounded30 = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
}
