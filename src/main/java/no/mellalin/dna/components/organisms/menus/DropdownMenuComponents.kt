/*
 * Builds the rows of a Jetpack Compose dropdown menu. BaseMenuItem is a full-width padded row that
 * takes a click handler and any row content. DefaultMenuItem fills it with brand-blue text and
 * optional icons. Header is a separate, non-clickable row of centered grey text. Items and headers
 * share the theme's md horizontal and sm vertical padding, so they line up.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import no.mellalin.dna.compose.onCondition
import no.mellalin.dna.theme.MycallTheme

object DropdownMenuComponents {
    @Composable
    fun BaseMenuItem(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        content: @Composable RowScope.() -> Unit = {}
    ) {
        // Modifiers apply in order: the caller's modifier wraps everything, and the click modifier
        // comes before padding, so taps on the padded edges count as clicks too.
        Row(
            modifier = modifier
                .onCondition(enabled) {
                    // Click handling is passed to onCondition together with enabled rather than
                    // added unconditionally.
                    clickable(onClick = onClick)
                }
                .fillMaxWidth()
                .padding(
                    horizontal = MycallTheme.spacing.md,
                    vertical = MycallTheme.spacing.sm
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Content runs in RowScope, so callers can use weight to share the row width.
            content()
        }
    }

    /**
     * startIcon and endIcon are drawable resource ids, and a null id leaves that icon out. Both
     * icons have a null content description, so they are decorative and only the text is read by
     * accessibility services.
     */
    @Composable
    fun DefaultMenuItem(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        startIcon: Int? = null,
        endIcon: Int? = null
    ) {
        // The text takes weight(1f), so it fills the space between the icons and pushes any end
        // icon to the right edge.
        BaseMenuItem(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            content = {
                if (startIcon != null)
                    Icon(
                        painter = painterResource(id = startIcon),
                        contentDescription = null,
                        modifier = Modifier.padding(end = MycallTheme.spacing.xs2),
                        tint = MycallTheme.colors.brandBlue
                    )

                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = MycallTheme.colors.brandBlue,
                    style = MycallTheme.typography.regular.md
                )

                if (endIcon != null)
                    Icon(
                        painter = painterResource(id = endIcon),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = MycallTheme.colors.brandBlue
                    )
            }
        )
    }

    @Composable
    fun Header(
        header: String,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MycallTheme.spacing.md,
                    vertical = MycallTheme.spacing.sm
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // textAlign only matters once the header wraps onto several lines, while
            // Arrangement.Center centers the text block within the row.
            Text(
                text = header,
                color = MycallTheme.colors.neutralGrey,
                textAlign = TextAlign.Center,
                style = MycallTheme.typography.regular.sm
            )
        }
    }
}
