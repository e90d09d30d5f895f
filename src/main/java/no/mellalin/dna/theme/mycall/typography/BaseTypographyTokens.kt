/*
 * Builds Compose TextStyle values for one font weight. Each subclass passes its weight from
 * FontWeightTokens to the constructor, and every style combines that weight with the shared font
 * family and with size, line height and letter spacing tokens. The styles are instance properties,
 * so each Regular, Medium or Bold object builds its own copies when it is constructed. Callers
 * choose a weight by creating a subclass and then read a size from it.
 */
package no.mellalin.dna.theme.mycall.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * fontWeightToken is a constructor parameter, not a property, so it is read only while the styles
 * below are initialized.
 */
sealed class BaseTypographyTokens(fontWeightToken: FontWeight) {
    class Regular : BaseTypographyTokens(FontWeightTokens.regular)
    class Medium : BaseTypographyTokens(FontWeightTokens.medium)
    class Bold : BaseTypographyTokens(FontWeightTokens.bold)

    /**
     * Each style from xs2 to xl3 takes the size, line height and letter spacing entries of its own
     * name; for example, md gives 16 sp text with 0.16 sp letter spacing.
     */
    val xs2 = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.xs2,
        lineHeight = LineHeightTokens.xs2,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.xs2,
    )

    val xs = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.xs,
        lineHeight = LineHeightTokens.xs,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.xs,
    )

    val sm = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.sm,
        lineHeight = LineHeightTokens.sm,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.sm,
    )

    val md = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.md,
        lineHeight = LineHeightTokens.md,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.md,
    )

    /**
     * This is md plus an underline, built separately, so a change to md's tokens must also be made
     * here.
     */
    val mdUnderlined = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.md,
        lineHeight = LineHeightTokens.md,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.md,
        textDecoration = TextDecoration.Underline
    )

    val lg = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.lg,
        lineHeight = LineHeightTokens.lg,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.lg,
    )

    val xl = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.xl,
        lineHeight = LineHeightTokens.xl,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.xl,
    )

    val xl2 = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.xl2,
        lineHeight = LineHeightTokens.xl2,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.xl2,
    )

    val xl3 = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.xl3,
        lineHeight = LineHeightTokens.xl3,
        fontWeight = fontWeightToken,
        letterSpacing = LetterSpacingTokens.xl3,
    )

    /**
     * button and size18 both use 18 sp with the height_22 line height and set no letter spacing,
     * so TextStyle leaves it unspecified; they are separate objects with equal contents.
     */
    val button = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.size18,
        lineHeight = LineHeightTokens.height_22,
        fontWeight = fontWeightToken,
    )

    val size18 = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.size18,
        lineHeight = LineHeightTokens.height_22,
        fontWeight = fontWeightToken,
    )

    val size22 = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.size22,
        lineHeight = LineHeightTokens.height_26,
        fontWeight = fontWeightToken,
    )

    /**
     * Unlike size18 and size22, this style pairs its size with the xl line height token rather
     * than a height_ entry.
     */
    val size24 = TextStyle(
        fontFamily = FontFamilyTokens.mycallGelionFontFamily,
        fontSize = FontSizeTokens.size24,
        lineHeight = LineHeightTokens.xl,
        fontWeight = fontWeightToken,
    )
}
