/*
 * Defines a fixed palette of opaque Compose colors for the light theme, grouped as brand,
 * supporting, neutral, status, button, background and shadow tokens. Each value is an ARGB literal
 * whose alpha byte is 0xFF. The object holds no mutable state, so any code can read the tokens
 * without setup or call order. Most button tokens repeat the hex of a brand, supporting or status
 * token as their own literal, while the background tokens refer to supporting tokens by name.
 */
package no.mellalin.dna.theme.mycall.color

import androidx.compose.ui.graphics.Color

/**
 * Light theme color tokens for the design system.
 */
object LightColorTokens {

    // ── Brand Primary Colors ──
    val brandBlue = Color(0xFF110D60)
    /**
     * The tertiary button's pressed background and its borders use this same hex, written as
     * separate literals.
     */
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

    // ── Supporting Colors ──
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

    // ── Neutrals ──
    val neutralBlack = Color(0xFF000000)
    val neutralWhite = Color(0xFFFFFFFF)
    val neutralGrey = Color(0xFF666666)
    val neutralGreyLight = Color(0xFFE5E5E5)
    val neutralGreyLighter = Color(0xFFF2F2F2)

    // ── Semantic / Status ──
    val statusSuccess = Color(0xFF00CC7E)
    /**
     * Each status comes as a base hue, a pale background and a darker foreground. The green and
     * cancel buttons reuse the success and danger sets.
     */
    val statusSuccessBackground = Color(0xFFEAF7EE)
    val statusSuccessForeground = Color(0xFF007E4E)

    val statusAlert = Color(0xFFFFB526)
    val statusAlertBackground = Color(0xFFFEF7EA)
    val statusAlertForeground = Color(0xFF965E00)

    val statusDanger = Color(0xFFE45D3F)
    val statusDangerBackground = Color(0xFFFCEDE9)
    val statusDangerForeground = Color(0xFFB9472D)

    val statusInformation = Color(0xFF3F8DE4)
    val statusInformationBackground = Color(0xFFE5EFFA)
    val statusInformationForeground = Color(0xFF0057B7)

    // ── Button Colors ──
    val buttonPrimaryGreenBackground = Color(0xFF00CC7E)
    /**
     * The pressed state darkens to the hex of statusSuccessForeground, but as its own literal, so
     * editing one token leaves the other unchanged.
     */
    val buttonPrimaryGreenBackgroundPressed = Color(0xFF007E4E)
    val buttonPrimaryGreenBorder = Color(0xFF00CC7E)
    val buttonPrimaryGreenBorderPressed = Color(0xFF007E4E)
    val buttonPrimaryGreenForeground = Color(0xFF003A21)
    val buttonPrimaryGreenForegroundPressed = Color(0xFF001A0F)

    /**
     * This has the same hex as brandBlue, and the pressed state matches supportingBlueDark. Both
     * are copies, not references.
     */
    val buttonPrimaryBlueBackground = Color(0xFF110D60)
    val buttonPrimaryBlueBackgroundPressed = Color(0xFF00034F)
    val buttonPrimaryBlueBorder = Color(0xFF110D60)
    val buttonPrimaryBlueBorderPressed = Color(0xFF00034F)
    val buttonPrimaryBlueForeground = Color(0xFFFFFFFF)
    val buttonPrimaryBlueForegroundPressed = Color(0xFFCEDDF6)

    /**
     * The secondary background and its pressed state match supportingSky and
     * supportingBluePunchLight.
     */
    val buttonSecondaryBackground = Color(0xFFB8DBFC)
    val buttonSecondaryBackgroundPressed = Color(0xFF749FF3)
    val buttonSecondaryBorder = Color(0xFFB8DBFC)
    val buttonSecondaryBorderPressed = Color(0xFF749FF3)
    val buttonSecondaryForeground = Color(0xFF110D60)
    val buttonSecondaryForegroundPressed = Color(0xFF00034F)

    val buttonCancelBackground = Color(0xFFFCEDE9)
    /**
     * Pressing swaps the colors: the background takes the danger base, and the foreground takes
     * the pale danger background.
     */
    val buttonCancelBackgroundPressed = Color(0xFFE45D3F)
    val buttonCancelBorder = Color(0xFFB9472D)
    val buttonCancelBorderPressed = Color(0xFFB9472D)
    val buttonCancelForeground = Color(0xFFB9472D)
    val buttonCancelForegroundPressed = Color(0xFFFCEDE9)

    val buttonTertiaryBackground = Color(0xFFE5EFFA)
    val buttonTertiaryBackgroundPressed = Color(0xFF2D347F)
    val buttonTertiaryBorder = Color(0xFF2D347F)
    val buttonTertiaryBorderPressed = Color(0xFF2D347F)
    val buttonTertiaryForeground = Color(0xFF110D60)
    val buttonTertiaryForegroundPressed = Color(0xFFFFFFFF)

    // ── Background ──
    val bgDefault = supportingLavender           // #CEDDF6
    /**
     * Unlike the button tokens, the background tokens refer to the supporting tokens, so they
     * follow any change made to those.
     */
    val bgSecondary = supportingLavenderLight    // #E4ECFA

    // ── Shadow ──
    val shadowBlue = Color(0xFF1E58A7)
}
