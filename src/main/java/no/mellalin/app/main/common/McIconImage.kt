/*
 * Draws an McIcon entry as an Image. It loads the entry's drawable and description from resources
 * and can apply a tint. The preview shows every entry.
 */
package no.mellalin.app.main.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * An explicit contentDescription overrides the enum's string resource. A null color leaves
 * colorFilter null, so the drawable keeps its own colours. Any other color recolours it through
 * ColorFilter.tint.
 */
@Composable
fun McIconImage(
    style: McIcon,
    modifier: Modifier = Modifier,
    color: Color? = null,
    contentDescription: String? = null,
) {
    Image(
        painter = painterResource(id = style.drawable),
        contentDescription = contentDescription ?: stringResource(id = style.contentDescription),
        modifier = modifier,
        colorFilter = color?.let { ColorFilter.tint(color) },
    )
}

@Preview
@Composable
private fun Preview() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Looping over McIcon.entries puts each new constant into the preview with no change here.
        // Every icon is drawn untinted with its default description.
        for (icon in McIcon.entries) {
            McIconImage(style = icon)
        }
    }
}
