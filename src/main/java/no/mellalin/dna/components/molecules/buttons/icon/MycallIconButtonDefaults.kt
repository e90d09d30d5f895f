/*
 * Supplies the themed colors, outline strokes and size pairs for icon buttons by mapping
 * MycallTheme palette and size entries onto Material 3 IconButtonDefaults factories. Every
 * function is @Composable because it reads MycallTheme at call time, so results follow the current
 * theme. Outline styles come in two halves: transparent colors from an Outline colors function
 * plus a BorderStroke from the matching Border function, whose color the caller picks by passing
 * enabled and, for toggles, pressed. The Size presets only bundle a container and an icon
 * dimension, with theme defaults a caller can override.
 */
package no.mellalin.dna.components.molecules.buttons.icon

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mellalin.dna.theme.MycallTheme

/**
 * All filled, outline and ghost variants share neutralGrey and neutralGreyLight for disabled
 * states, so changing those tokens restyles every disabled icon button at once.
 */
object MycallIconButtonDefaults {

    // ---------- Themed colors ----------

    @Composable
    fun primaryFilledIconButtonColors(): IconButtonColors =
        IconButtonDefaults.filledIconButtonColors(
            containerColor = MycallTheme.colors.buttonPrimaryBlueBackground,
            contentColor = MycallTheme.colors.buttonPrimaryBlueForeground,
            disabledContainerColor = MycallTheme.colors.neutralGrey,
            disabledContentColor = MycallTheme.colors.neutralGreyLight
        )

    /**
     * The checked container and content colors repeat the unchecked ones, so toggling does not
     * change colors here.
     */
    @Composable
    fun primaryFilledIconToggleButtonColors(): IconToggleButtonColors =
        IconButtonDefaults.filledIconToggleButtonColors(
            containerColor = MycallTheme.colors.buttonPrimaryBlueBackground,
            contentColor = MycallTheme.colors.buttonPrimaryBlueForeground,
            disabledContainerColor = MycallTheme.colors.neutralGrey,
            disabledContentColor = MycallTheme.colors.neutralGreyLight,
            checkedContainerColor = MycallTheme.colors.buttonPrimaryBlueBackground,
            checkedContentColor = MycallTheme.colors.buttonPrimaryBlueForeground
        )

    @Composable
    fun secondaryFilledIconButtonColors(): IconButtonColors =
        IconButtonDefaults.filledIconButtonColors(
            containerColor = MycallTheme.colors.buttonSecondaryBackground,
            contentColor = MycallTheme.colors.buttonSecondaryForeground,
            disabledContainerColor = MycallTheme.colors.neutralGrey,
            disabledContentColor = MycallTheme.colors.neutralGreyLight
        )

    // Outline (transparent container)
    @Composable
    fun primaryOutlineIconButtonColors(): IconButtonColors =
        IconButtonDefaults.outlinedIconButtonColors(
            containerColor = Color.Transparent,
            contentColor = MycallTheme.colors.buttonPrimaryBlueBorder,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = MycallTheme.colors.neutralGrey
        )

    /**
     * The container stays transparent in every state; only the content color moves, from
     * buttonPrimaryBlueBorder when unchecked to buttonPrimaryBlueForeground when checked. The
     * visible outline is not part of these colors and comes from
     * primaryOutlinedIconToggleButtonBorder.
     */
    @Composable
    fun primaryOutlineIconToggleButtonColors(): IconToggleButtonColors =
        IconButtonDefaults.outlinedIconToggleButtonColors(
            containerColor = Color.Transparent,
            contentColor = MycallTheme.colors.buttonPrimaryBlueBorder,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = MycallTheme.colors.neutralGrey,
            checkedContainerColor = Color.Transparent,
            checkedContentColor = MycallTheme.colors.buttonPrimaryBlueForeground,
        )

    /**
     * Pair with secondaryOutlinedIconButtonBorder: this supplies only the transparent container
     * and icon tint, not the outline.
     */
    @Composable
    fun secondaryOutlineIconButtonColors(): IconButtonColors =
        IconButtonDefaults.outlinedIconButtonColors(
            containerColor = Color.Transparent,
            contentColor = MycallTheme.colors.buttonSecondaryForeground,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = MycallTheme.colors.neutralGrey
        )

    /**
     * Stroke width shared by all three outlined Border functions below, so changing it changes
     * every outline together.
     */
    object OutlineTokens {
        val OutlineWidth: Dp = 1.dp
    }

    // Remember-ed BorderStroke objects to avoid allocs on recompose
    @Composable
    fun primaryOutlinedIconButtonBorder(enabled: Boolean): BorderStroke {
        // The disabled stroke uses neutralGrey, the same grey that primaryOutlineIconButtonColors
        // gives the disabled icon.
        val color = if (enabled) MycallTheme.colors.buttonPrimaryBlueBorder
        else MycallTheme.colors.neutralGrey
        // Keyed only on the resolved color because the width is a fixed token; switching enabled
        // from true to false changes the key from the blue border color to neutralGrey and builds
        // one new stroke, while recompositions with an unchanged color reuse the old one.
        return remember(color) {
            BorderStroke(OutlineTokens.OutlineWidth, color)
        }
    }

    @Composable
    fun primaryOutlinedIconToggleButtonBorder(
        enabled: Boolean,
        pressed: Boolean
    ): BorderStroke {
        // enabled is checked first, so enabled=false with pressed=true still gives neutralGrey.
        // When enabled, pressed picks buttonPrimaryBlueForegroundPressed, otherwise
        // buttonPrimaryBlueForeground. pressed comes from the caller; nothing here observes
        // interaction state.
        val color = if (!enabled) MycallTheme.colors.neutralGrey
        else if (pressed) MycallTheme.colors.buttonPrimaryBlueForegroundPressed
        else MycallTheme.colors.buttonPrimaryBlueForeground
        // Up to three distinct strokes can result, one per color branch above, each rebuilt only
        // when the branch changes.
        return remember(color) {
            BorderStroke(OutlineTokens.OutlineWidth, color)
        }
    }

    @Composable
    fun secondaryOutlinedIconButtonBorder(
        enabled: Boolean
    ): BorderStroke {
        // Same two-way choice as the primary border, with buttonSecondaryForeground as the enabled
        // color, matching the secondary outline icon tint.
        val color = if (enabled) MycallTheme.colors.buttonSecondaryForeground
        else MycallTheme.colors.neutralGrey
        return remember(color) {
            BorderStroke(OutlineTokens.OutlineWidth, color)
        }
    }

    // Ghost (built on tonal colors)
    @Composable
    fun primaryGhostIconButtonColors(): IconButtonColors =
        IconButtonDefaults.filledTonalIconButtonColors(
            containerColor = MycallTheme.colors.buttonPrimaryBlueBackground,
            contentColor = MycallTheme.colors.buttonPrimaryBlueForeground,
            disabledContainerColor = MycallTheme.colors.neutralGrey,
            disabledContentColor = MycallTheme.colors.neutralGreyLight
        )

    /**
     * As with the filled toggle, the checked colors equal the unchecked ones, so checking does not
     * change the colors.
     */
    @Composable
    fun primaryGhostIconToggleButtonColors(): IconToggleButtonColors =
        IconButtonDefaults.filledTonalIconToggleButtonColors(
            containerColor = MycallTheme.colors.buttonPrimaryBlueBackground,
            contentColor = MycallTheme.colors.buttonPrimaryBlueForeground,
            disabledContainerColor = MycallTheme.colors.neutralGrey,
            disabledContentColor = MycallTheme.colors.neutralGreyLight,
            checkedContainerColor = MycallTheme.colors.buttonPrimaryBlueBackground,
            checkedContentColor = MycallTheme.colors.buttonPrimaryBlueForeground,
        )

    /**
     * Passes the same tokens as secondaryFilledIconButtonColors, only through the tonal factory.
     */
    @Composable
    fun secondaryGhostIconButtonColors(): IconButtonColors =
        IconButtonDefaults.filledTonalIconButtonColors(
            containerColor = MycallTheme.colors.buttonSecondaryBackground,
            contentColor = MycallTheme.colors.buttonSecondaryForeground,
            disabledContainerColor = MycallTheme.colors.neutralGrey,
            disabledContentColor = MycallTheme.colors.neutralGreyLight
        )

    /**
     * Only content colors are set, so container colors stay at the iconButtonColors defaults. The
     * parameter defaults are read from the theme at each call, letting a caller override one tint
     * and keep the other.
     */
    @Composable
    fun primaryUnstyledIconButtonColors(
        contentColor: Color = MycallTheme.colors.brandBlue,
        disabledContentColor: Color = MycallTheme.colors.neutralGrey
    ): IconButtonColors =
        IconButtonDefaults.iconButtonColors(
            contentColor = contentColor,
            disabledContentColor = disabledContentColor
        )

    /**
     * checkedContentColor defaults to the same brandBlue as contentColor, so checking changes the
     * tint only when the caller passes a different checked color.
     */
    @Composable
    fun primaryUnstyledIconToggleButtonColors(
        contentColor: Color = MycallTheme.colors.brandBlue,
        disabledContentColor: Color = MycallTheme.colors.neutralGrey,
        checkedContentColor: Color = MycallTheme.colors.brandBlue
    ): IconToggleButtonColors =
        IconButtonDefaults.iconToggleButtonColors(
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            checkedContentColor = checkedContentColor
        )

    /**
     * Defaults and factory are identical to primaryUnstyledIconButtonColors, so both return the
     * same colors unless callers pass different arguments.
     */
    @Composable
    fun secondaryUnstyledIconButtonColors(
        contentColor: Color = MycallTheme.colors.brandBlue,
        disabledContentColor: Color = MycallTheme.colors.neutralGrey
    ): IconButtonColors =
        IconButtonDefaults.iconButtonColors(
            contentColor = contentColor,
            disabledContentColor = disabledContentColor
        )

    /**
     * Presets return IconButtonSizes built from theme size tokens; any argument overrides its
     * default, e.g. md(iconSize = MycallTheme.sizes.xl3) keeps the xl container.
     */
    object Size {

        // xs and sm both default the container to sizes.md and differ only in icon size, xl versus
        // xl2.
        @Composable
        fun xs(
            containerSize: Dp = MycallTheme.sizes.md,
            iconSize: Dp = MycallTheme.sizes.xl
        ): IconButtonSizes {
            return IconButtonSizes(
                containerSize = containerSize,
                iconSize = iconSize,
            )
        }

        @Composable
        fun sm(
            containerSize: Dp = MycallTheme.sizes.md,
            iconSize: Dp = MycallTheme.sizes.xl2
        ): IconButtonSizes {
            return IconButtonSizes(
                containerSize = containerSize,
                iconSize = iconSize,
            )
        }

        // From md upward each preset moves both defaults one token up the scale: md uses xl and
        // xl4, lg uses xl2 and xl5, xl uses xl3 and xl6.
        @Composable
        fun md(
            containerSize: Dp = MycallTheme.sizes.xl,
            iconSize: Dp = MycallTheme.sizes.xl4
        ): IconButtonSizes {
            return IconButtonSizes(
                containerSize = containerSize,
                iconSize = iconSize,
            )
        }

        @Composable
        fun lg(
            containerSize: Dp = MycallTheme.sizes.xl2,
            iconSize: Dp = MycallTheme.sizes.xl5
        ): IconButtonSizes {
            return IconButtonSizes(
                containerSize = containerSize,
                iconSize = iconSize
            )
        }

        @Composable
        fun xl(
            containerSize: Dp = MycallTheme.sizes.xl3,
            iconSize: Dp = MycallTheme.sizes.xl6
        ): IconButtonSizes {
            return IconButtonSizes(
                containerSize = containerSize,
                iconSize = iconSize
            )
        }

    }

}
