/*
 * Renders icon buttons in four Material 3 styles, all built the same way. Each variant sets the
 * button's size from the given IconButtonSizes, passes onClick, enabled and colors to the matching
 * Material button, and draws the inside through IconButtonContent with the same icon, sizes,
 * colors, enabled and loading flag. Defaults come from MycallIconButtonDefaults. A call with only
 * icon, onClick and contentDescription gets the md size and that variant's primary colors.
 */
package no.mellalin.dna.components.molecules.buttons.icon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the variants without state; all four take the same parameters, and Outline adds a stroke.
 */
object MycallIconButton {

    /**
     * isLoading reaches only IconButtonContent, not the button's enabled flag, so onClick can
     * still fire while loading unless enabled is false.
     */
    @Composable
    fun Filled(
        @DrawableRes icon: Int,
        onClick: () -> Unit,
        contentDescription: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        sizes: IconButtonSizes = MycallIconButtonDefaults.Size.md(),
        colors: IconButtonColors = MycallIconButtonDefaults.primaryFilledIconButtonColors(),
    ) {
        // The size is chained after the caller's modifier, so a size the caller set earlier in the
        // chain constrains this one.
        val finalModifier = modifier.size(sizes.size)

        FilledIconButton(
            onClick = onClick,
            modifier = finalModifier,
            enabled = enabled,
            colors = colors,
        ) {
            IconButtonContent(
                icon = icon,
                contentDescription = contentDescription,
                sizes = sizes,
                colors = colors,
                enabled = enabled,
                isLoading = isLoading,
            )
        }
    }

    /**
     * The default stroke is computed from this same call's enabled value, so it follows changes to
     * enabled; a stroke passed in does not.
     */
    @Composable
    fun Outline(
        @DrawableRes icon: Int,
        onClick: () -> Unit,
        contentDescription: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        sizes: IconButtonSizes = MycallIconButtonDefaults.Size.md(),
        colors: IconButtonColors = MycallIconButtonDefaults.primaryOutlineIconButtonColors(),
        stroke: BorderStroke = MycallIconButtonDefaults.primaryOutlinedIconButtonBorder(enabled),
    ) {
        val finalModifier = modifier.size(sizes.size)

        OutlinedIconButton(
            onClick = onClick,
            modifier = finalModifier,
            enabled = enabled,
            colors = colors,
            border = stroke,
        ) {
            // The content gets the same colors and enabled values as the button, so both draw from
            // one state.
            IconButtonContent(
                icon = icon,
                contentDescription = contentDescription,
                sizes = sizes,
                colors = colors,
                enabled = enabled,
                isLoading = isLoading,
            )
        }
    }

    // Ghost is implemented using FilledTonalIconButton.
    @Composable
    fun Ghost(
        @DrawableRes icon: Int,
        onClick: () -> Unit,
        contentDescription: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        sizes: IconButtonSizes = MycallIconButtonDefaults.Size.md(),
        colors: IconButtonColors = MycallIconButtonDefaults.primaryGhostIconButtonColors(),
    ) {
        val finalModifier = modifier.size(sizes.size)

        FilledTonalIconButton(
            onClick = onClick,
            modifier = finalModifier,
            enabled = enabled,
            colors = colors,
        ) {
            IconButtonContent(
                icon = icon,
                contentDescription = contentDescription,
                sizes = sizes,
                colors = colors,
                enabled = enabled,
                isLoading = isLoading,
            )
        }
    }

    /**
     * Uses plain IconButton, which draws no border, so its look comes from the colors passed in.
     */
    @Composable
    fun Unstyled(
        @DrawableRes icon: Int,
        onClick: () -> Unit,
        contentDescription: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        sizes: IconButtonSizes = MycallIconButtonDefaults.Size.md(),
        colors: IconButtonColors = MycallIconButtonDefaults.primaryUnstyledIconButtonColors(),
    ) {
        // As in the other variants, only the button is fixed to sizes.size; the inside is sized by
        // IconButtonContent.
        val finalModifier = modifier.size(sizes.size)

        IconButton(
            onClick = onClick,
            modifier = finalModifier,
            enabled = enabled,
            colors = colors,
        ) {
            IconButtonContent(
                icon = icon,
                contentDescription = contentDescription,
                sizes = sizes,
                colors = colors,
                enabled = enabled,
                isLoading = isLoading,
            )
        }
    }
}
