/*
 * Wraps the Material 3 DropdownMenu in the theme's background and a fixed width, in two forms: one
 * with a free content slot and one built from a MycallDropdownMenuState. The state-driven form
 * calls the slot form, passing a lambda that draws an optional header and then one DefaultMenuItem
 * per option. The caller owns visibility through expanded and onDismissRequest.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

import no.mellalin.dna.components.atoms.dividers.MycallDivider
import no.mellalin.dna.theme.MycallTheme

/**
 * A themed dropdown menu.
 *
 * Use the `content` slot when you need full control over the menu items, or pass a [MycallDropdownMenuState]
 * with a list of options.
 */
@Composable
fun MycallDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = MycallDropdownMenuDefaults.defaultWidth,
    offset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The themed background and width are appended after the caller's modifier, so the caller's
    // modifiers run first in the chain.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .background(MycallTheme.colors.bgDefault)
            .width(width),
        offset = offset,
        properties = properties,
        content = content,
    )
}

/**
 * State-driven overload that builds a menu from a list of [MycallDropdownMenuOption].
 */
@Composable
fun MycallDropdownMenu(
    viewState: MycallDropdownMenuState,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = MycallDropdownMenuDefaults.defaultWidth,
    offset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(focusable = true),
) {
    MycallDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        width = width,
        offset = offset,
        properties = properties,
    ) {
        // The header is a string resource id resolved at composition; when it is null, neither the
        // header nor its divider is drawn.
        viewState.header?.let { headerRes ->
            DropdownMenuComponents.Header(header = stringResource(headerRes))
            if (viewState.showDividers) {
                MycallDivider()
            }
        }

        // The index check puts dividers only between items. With three items, a header and
        // showDividers set, one divider follows the header and two precede items 1 and 2, giving
        // three in all.
        viewState.items.forEachIndexed { index, option ->
            if (index != 0 && viewState.showDividers) {
                MycallDivider()
            }
            DropdownMenuComponents.DefaultMenuItem(
                text = option.label.render(),
                onClick = option.onClick,
                enabled = option.enabled,
                startIcon = option.startIcon,
                endIcon = option.endIcon,
            )
        }
    }
}
