/*
 * Wraps the Material 3 Card in two overloads. Each turns one colour and one corner radius into the
 * card's container colours and rounded shape, and passes the modifier, elevation and content
 * straight through.
 */
package no.mellalin.app.main.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.mycallColor

/**
 * Non-clickable form. A call without onClick resolves here, because the other overload gives
 * onClick no default. Corners default to 12.dp.
 */
@Composable
fun McCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 12.dp,
    elevation: CardElevation = CardDefaults.cardElevation(),
    color: Color = mycallColor().lavenderLight,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = CardDefaults.cardColors(
        containerColor = color,
    )
    val shape = RoundedCornerShape(cornerRadius)

    Card(
        colors = colors,
        shape = shape,
        elevation = elevation,
        modifier = modifier,
        content = content,
    )
}

/**
 * Clickable form, which hands onClick to the Card overload that handles clicks. Its corner radius
 * defaults to 20.dp rather than 12.dp, so adding or dropping onClick changes the shape unless
 * cornerRadius is given.
 */
@Composable
fun McCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 20.dp,
    elevation: CardElevation = CardDefaults.cardElevation(),
    color: Color = mycallColor().lavenderLight,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = CardDefaults.cardColors(
        containerColor = color,
    )
    val shape = RoundedCornerShape(cornerRadius)

    Card(
        onClick = onClick,
        colors = colors,
        shape = shape,
        elevation = elevation,
        modifier = modifier,
        content = content,
    )
}
