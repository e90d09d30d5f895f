package no.mellalin.dna.components.organisms.appbars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme

/**
 * Base center-aligned top app bar that renders the given composable title
 * with the Mycall theme colors.
 */
@Composable
@Suppress("LongParameterList", "FunctionNaming")
fun BaseMycallCenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MycallTheme.colors.bgDefault,
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    navigationIcon: @Composable () -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    // A custom containerColor shows only while nothing is scrolled under the bar. Once a
    // scrollBehavior reports overlapping content, the bar switches to the fixed bgDefault. Without
    // a scrollBehavior the scrolled color is never used. Only the navigation icon gets brandBlue;
    // action icons keep the library default color.
    CenterAlignedTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = MycallTheme.colors.bgDefault,
            navigationIconContentColor = MycallTheme.colors.brandBlue,
        ),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Center-aligned top app bar that accepts custom composable middle content.
 * This allows for complex title layouts, custom typography, or interactive elements.
 *
 * Example usage:
 * ```kotlin
 * MycallCenterAlignedTopAppBarWithMiddleContent(
 *     middleContent = {
 *         Column(horizontalAlignment = Alignment.CenterHorizontally) {
 *             Text("Main Title", style = MycallTheme.typography.medium.lg)
 *             Text("Subtitle", style = MycallTheme.typography.regular.sm)
 *         }
 *     },
 *     actions = { /* ... */ }
 * )
 * ```
 */
@Composable
@Suppress("LongParameterList", "FunctionNaming")
fun MycallCenterAlignedTopAppBarWithMiddleContent(
    middleContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MycallTheme.colors.bgDefault,
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    navigationIcon: @Composable () -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    // middleContent fills the same title slot as a text title, so it is centered the same way. Any
    // typography it needs must be set inside it.
    BaseMycallCenterAlignedTopAppBar(
        title = middleContent,
        modifier = modifier,
        containerColor = containerColor,
        actions = actions,
        scrollBehavior = scrollBehavior,
        navigationIcon = navigationIcon,
        windowInsets = windowInsets,
    )
}

/**
 * Center-aligned top app bar with a simple string title, shown on a single
 * centered line and ellipsized when too long. No title is shown when [title] is null.
 */
@Composable
@Suppress("LongParameterList", "FunctionNaming")
fun MycallCenterAlignedTopAppBar(
    title: String?,
    modifier: Modifier = Modifier,
    containerColor: Color = MycallTheme.colors.bgDefault,
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    navigationIcon: @Composable () -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    BaseMycallCenterAlignedTopAppBar(
        title = {
            if (title != null) {
                // The text sets its own brandBlue color and typography instead of using the bar's
                // title colors. Long titles stay on one line and are cut with an ellipsis, so they
                // cannot change the bar's height. When title is null the slot is left empty, but
                // the navigation icon and actions still render.
                Text(
                    text = title,
                    color = MycallTheme.colors.brandBlue,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MycallTheme.typography.medium.lg,
                )
            }
        },
        modifier = modifier,
        containerColor = containerColor,
        actions = actions,
        scrollBehavior = scrollBehavior,
        navigationIcon = navigationIcon,
        windowInsets = windowInsets,
    )
}

// region Previews
@Preview
@Composable
private fun PreviewAppBar() {
    MycallTheme {
    }
}
// endregion Previews
