/*
 * Draws a rounded card whose children stack in a column with 16 dp gaps, in two overloads that
 * differ only in whether the card reacts to clicks. Both add the same modifier chain after the
 * caller's modifier, and a preview shows one card of each kind.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor

/**
 * The shadow and the clip share this shape so that both follow the same corners.
 */
private val cardShape = Shape.roundedCorner8;

@Composable
fun McUsageCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit,
    color: Color = mycallColor().mistLight,
    content: @Composable ColumnScope.() -> Unit,
) {
    // mcShadow comes before clip so the clip does not cut it off. clickable sits before padding so
    // the padded area also takes clicks, and the ripple stays inside the clipped corners.
    Column(
        modifier = modifier
            .mcShadow(shape = cardShape)
            .clip(cardShape)
            .background(color)
            .clickable { onClick() }
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        content()
    }
}


@Composable
fun McUsageCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    color: Color = mycallColor().mistLight,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This is the same chain as the clickable card, minus clickable.
    Column(
        modifier = modifier
            .mcShadow(shape = cardShape)
            .clip(cardShape)
            .background(color)
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        content()
    }
}

@PreviewLightDark
@Composable
private fun McUsageCardPreview() {
    Column(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // With only a trailing lambda this call resolves to the non-clickable overload, because
        // the other overload requires onClick.
        McUsageCard{
            Text(text = "a")
            Text(text = "b")
            Text(text = "c")
        }
        McUsageCard(
            onClick = {},
            content = {
                Text(text = "a")
                Text(text = "b")
                Text(text = "c")
            }
        )
    }
}
