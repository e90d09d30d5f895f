/*
 * Maps each button type and pressed flag to Material3 ButtonColors and a border stroke, and builds
 * the small, medium and large ButtonStyle presets from theme tokens. Every colour function goes
 * through the private typeColors lookup on the current colour scheme, so filled colours, outlined
 * colours and the border stay consistent for one type and press state. The pressed flag is passed
 * in by the caller on each call; nothing here tracks interaction.
 */
package no.mellalin.dna.components.molecules.buttons.regular

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import no.mellalin.dna.theme.MycallColorScheme
import no.mellalin.dna.theme.MycallTheme

/**
 * Colours, border and size presets shared by the filled, outlined and text buttons. Every function
 * reads MycallTheme while composing, so results follow the current theme.
 */
object MycallButtonDefaults {

    /**
     * Each type takes its background, border and foreground from the button tokens of the same
     * name; OUTLINED uses the tertiary set and CLEAR draws text only.
     */
    enum class ButtonType {
        PRIMARY_BLUE,
        PRIMARY_GREEN,
        SECONDARY,
        OUTLINED,
        CANCEL,
        CLEAR,
    }

    /**
     * Background, border and foreground of one type, in its pressed or resting state.
     */
    private class TypeColors(val background: Color, val border: Color, val foreground: Color)

    /**
     * Each branch uses the same flag to choose between the pressed and resting token for all three
     * slots, so one result never mixes pressed and resting colours. The when has no else, so a new
     * ButtonType needs its own branch here.
     */
    private fun MycallColorScheme.typeColors(isPressed: Boolean, type: ButtonType): TypeColors =
        when (type) {
            ButtonType.PRIMARY_BLUE -> TypeColors(
                background = if (isPressed) buttonPrimaryBlueBackgroundPressed else buttonPrimaryBlueBackground,
                border = if (isPressed) buttonPrimaryBlueBorderPressed else buttonPrimaryBlueBorder,
                foreground = if (isPressed) buttonPrimaryBlueForegroundPressed else buttonPrimaryBlueForeground,
            )
            ButtonType.PRIMARY_GREEN -> TypeColors(
                background = if (isPressed) buttonPrimaryGreenBackgroundPressed else buttonPrimaryGreenBackground,
                border = if (isPressed) buttonPrimaryGreenBorderPressed else buttonPrimaryGreenBorder,
                foreground = if (isPressed) buttonPrimaryGreenForegroundPressed else buttonPrimaryGreenForeground,
            )
            ButtonType.SECONDARY -> TypeColors(
                background = if (isPressed) buttonSecondaryBackgroundPressed else buttonSecondaryBackground,
                border = if (isPressed) buttonSecondaryBorderPressed else buttonSecondaryBorder,
                foreground = if (isPressed) buttonSecondaryForegroundPressed else buttonSecondaryForeground,
            )
            ButtonType.OUTLINED -> TypeColors(
                background = if (isPressed) buttonTertiaryBackgroundPressed else buttonTertiaryBackground,
                border = if (isPressed) buttonTertiaryBorderPressed else buttonTertiaryBorder,
                foreground = if (isPressed) buttonTertiaryForegroundPressed else buttonTertiaryForeground,
            )
            ButtonType.CANCEL -> TypeColors(
                background = if (isPressed) buttonCancelBackgroundPressed else buttonCancelBackground,
                border = if (isPressed) buttonCancelBorderPressed else buttonCancelBorder,
                foreground = if (isPressed) buttonCancelForegroundPressed else buttonCancelForeground,
            )
            /**
             * CLEAR has no fill or border in either state; pressing only switches the text from
             * brandBlue to brandBlueLight.
             */
            ButtonType.CLEAR -> TypeColors(
                background = Color.Transparent,
                border = Color.Transparent,
                foreground = if (isPressed) brandBlueLight else brandBlue,
            )
        }

    /**
     * Disabled colours ignore both type and pressed flag: always neutralGrey fill with
     * neutralGreyLight content. The flag only changes the enabled container and content colours.
     */
    @Composable
    fun filledButtonColors(isPressed: Boolean, type: ButtonType): ButtonColors {
        val colors = MycallTheme.colors.typeColors(isPressed, type)
        return ButtonDefaults.buttonColors(
            containerColor = colors.background,
            contentColor = colors.foreground,
            disabledContainerColor = MycallTheme.colors.neutralGrey,
            disabledContentColor = MycallTheme.colors.neutralGreyLight,
        )
    }

    /**
     * Same type lookup as the filled variant, but a disabled outlined button gets a transparent
     * fill and neutralGrey content.
     */
    @Composable
    fun outlineButtonColors(isPressed: Boolean, type: ButtonType): ButtonColors {
        val colors = MycallTheme.colors.typeColors(isPressed, type)
        return ButtonDefaults.outlinedButtonColors(
            containerColor = colors.background,
            contentColor = colors.foreground,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = MycallTheme.colors.neutralGrey,
        )
    }

    /**
     * The stroke is always 1.dp and only its colour varies with type and press. It takes no
     * enabled flag, so this border does not change when the button is disabled.
     */
    @Composable
    fun buttonBorderColor(isPressed: Boolean, type: ButtonType): BorderStroke =
        BorderStroke(1.dp, MycallTheme.colors.typeColors(isPressed, type).border)

    /**
     * Size presets: text style, icon size, padding, gap between icon and text, and shape. They read
     * MycallTheme, so they must be called during composition.
     */
    object Size {
        // Sizes step up together: sm pairs sm/xs padding with an md icon and xs2 gap, md uses
        // md/sm padding with an lg icon, and lg uses lg/md padding with an xl icon. md and lg
        // share the xs gap, and all three use the rounded shape. The icon size also sets the
        // loading spinner's size.
        @Composable
        fun sm(): ButtonStyle = ButtonStyle(
            textStyle = MycallTheme.typography.medium.sm,
            icon = MycallTheme.sizes.md,
            paddingValues = PaddingValues(
                horizontal = MycallTheme.spacing.sm,
                vertical = MycallTheme.spacing.xs,
            ),
            itemSpacing = MycallTheme.spacing.xs2,
            shape = MycallTheme.borderRadius.rounded,
        )

        @Composable
        fun md(): ButtonStyle = ButtonStyle(
            textStyle = MycallTheme.typography.medium.button,
            icon = MycallTheme.sizes.lg,
            paddingValues = PaddingValues(
                horizontal = MycallTheme.spacing.md,
                vertical = MycallTheme.spacing.sm,
            ),
            itemSpacing = MycallTheme.spacing.xs,
            shape = MycallTheme.borderRadius.rounded,
        )

        @Composable
        fun lg(): ButtonStyle = ButtonStyle(
            textStyle = MycallTheme.typography.medium.lg,
            icon = MycallTheme.sizes.xl,
            paddingValues = PaddingValues(
                horizontal = MycallTheme.spacing.lg,
                vertical = MycallTheme.spacing.md,
            ),
            itemSpacing = MycallTheme.spacing.xs,
            shape = MycallTheme.borderRadius.rounded,
        )
    }
}

@PreviewLightDark
@Composable
@Suppress("UnusedPrivateMember")
private fun Preview() {
    MycallTheme {
    }
}
