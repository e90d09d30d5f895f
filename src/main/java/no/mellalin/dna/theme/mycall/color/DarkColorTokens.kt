/*
 * Holds a flat set of fixed, fully opaque ARGB colors, grouped as brand, supporting, neutral,
 * status, button and shadow tokens. Most values are literals, so several tokens repeat the same
 * color without referring to each other. Only the two background tokens at the end alias other
 * fields.
 */
package no.mellalin.dna.theme.mycall.color

import androidx.compose.ui.graphics.Color

object DarkColorTokens {
    // Brand colors
    val brandBlue = Color(0xFF110D60)
    val brandBlueLight = Color(0xFF2D347F)
    val brandRubine = Color(0xFFED0A71)
    val brandRubineLight = Color(0xFFFDCCD4)
    val brandRubineLighter = Color(0xFFFEE5E9)
    val brandYellow = Color(0xFFF8C321)
    val brandYellowLight = Color(0xFFF4D87F)
    val brandYellowLighter = Color(0xFFF2EDDC)
    val brandSpice = Color(0xFFFF5757)

    val brandTurquoise = Color(0xFF05A99C)
    val brandPeach = Color(0xFFFFA080)

    // Supporting colors
    val supportingLavender = Color(0xFFCEDDF6)
    val supportingLavenderLight = Color(0xFFE4ECFA)

    val supportingMist = Color(0xFFE5EAF1)
    val supportingMistLight = Color(0xFFF2F5FA)

    val supportingBlueLilac = Color(0xFF7674A1)
    val supportingBlueLilacLight = Color(0xFFDBDAE3)

    val supportingBluePunch = Color(0xFF04309B)
    val supportingBluePunchLight = Color(0xFF749FF3)

    val supportingSky = Color(0xFFB8DBFC)
    val supportingBlueDark = Color(0xFF00034F)

    // Neutral colors
    val neutralBlack = Color(0xFF000000)
    val neutralWhite = Color(0xFFFFFFFF)
    val neutralGrey = Color(0xFF666666)
    val neutralGreyLight = Color(0xFFE5E5E5)
    val neutralGreyLighter = Color(0xFFF2F2F2)

    // Status colors
    val statusSuccess = Color(0xFF00CC7E)
    val backgroundStatusSuccess = Color(0xFFEAF7EE)
    val foregroundStatusSuccess = Color(0xFF007E4E)

    val statusAlert = Color(0xFFFFB526)
    val backgroundStatusAlert = Color(0xFFFEF7EA)
    val foregroundStatusAlert = Color(0xFF965E00)

    val statusDanger = Color(0xFFE45D3F)
    val backgroundStatusDanger = Color(0xFFFCEDE9)
    val foregroundStatusDanger = Color(0xFFB9472D)

    val statusInformation = Color(0xFF3F8DE4)
    val backgroundStatusInformation = Color(0xFFE5EFFA)
    val foregroundStatusInformation = Color(0xFF0057B7)

    // Button colors
    val buttonPrimaryGreenBackground = Color(0xFF00CC7E)
    val buttonPrimaryGreenBackgroundPressed = Color(0xFF007E4E)
    val buttonPrimaryGreenBorder = Color(0xFF00CC7E)
    val buttonPrimaryGreenBorderPressed = Color(0xFF007E4E)
    val buttonPrimaryGreenForeground = Color(0xFF003A21)
    val buttonPrimaryGreenForegroundPressed = Color(0xFF001A0F)

    /**
     * These use the same literals as brandBlue and supportingBlueDark, but as separate values
     * rather than references, so they must be kept in step by hand.
     */
    val buttonPrimaryBlueBackground = Color(0xFF110D60)
    val buttonPrimaryBlueBackgroundPressed = Color(0xFF00034F)
    val buttonPrimaryBlueBorder = Color(0xFF110D60)
    val buttonPrimaryBlueBorderPressed = Color(0xFF00034F)
    val buttonPrimaryBlueForeground = Color(0xFFFFFFFF)
    val buttonPrimaryBlueForegroundPressed = Color(0xFFCEDDF6)

    val buttonSecondaryBackground = Color(0xFFB8DBFC)
    val buttonSecondaryBackgroundPressed = Color(0xFF749FF3)
    val buttonSecondaryBorder = Color(0xFFB8DBFC)
    val buttonSecondaryBorderPressed = Color(0xFF749FF3)
    val buttonSecondaryForeground = Color(0xFF110D60)
    val buttonSecondaryForegroundPressed = Color(0xFF00034F)

    /**
     * When pressed, the cancel button swaps roles: its pale background color becomes the
     * foreground and the danger red fills the background, while the border stays the same.
     */
    val buttonCancelBackground = Color(0xFFFCEDE9)
    val buttonCancelBackgroundPressed = Color(0xFFE45D3F)
    val buttonCancelBorder = Color(0xFFB9472D)
    val buttonCancelBorderPressed = Color(0xFFB9472D)
    val buttonCancelForeground = Color(0xFFB9472D)
    val buttonCancelForegroundPressed = Color(0xFFFCEDE9)

    val buttonTertiaryBackground = Color(0xFFE5EFFA)
    /**
     * When pressed, the tertiary button fills with the brandBlueLight value and its text turns
     * white.
     */
    val buttonTertiaryBackgroundPressed = Color(0xFF2D347F)
    val buttonTertiaryBorder = Color(0xFF2D347F)
    val buttonTertiaryBorderPressed = Color(0xFF2D347F)
    val buttonTertiaryForeground = Color(0xFF110D60)
    val buttonTertiaryForegroundPressed = Color(0xFFFFFFFF)

    // Shadow colors
    val shadowBlue = Color(0xFF1E58A7)

    // Special colors
    val bgDefault = supportingLavender
    val bgSecondary = supportingLavenderLight
}
