/*
 * Builds the single MycallTypography value the app's screens take their text styles from. Every
 * entry comes from mycallStyle, so two styles differ only in font size and weight. Some names
 * produce equal styles: titleLargeRegular and titleLargeNormal are both 24 sp Normal, headerLarge
 * matches titleLarge at 24 sp Bold, and headerLongX2Large matches titleLarger at 32 sp Bold. They
 * are still separate entries, so editing one leaves the others as they are. Body and button styles
 * use the same 18, 16 and 14 sp steps.
 */
package no.mellalin.app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import no.mellalin.app.ui.font.MycallFont

/**
 * The app's text styles, all in MycallFont. A size word in the name picks the font size (Huge 40,
 * Larger 32, ExtraLarge 28, Large 24, Medium 20, Small 16, ExtraSmall 14 sp for titles) and a weight
 * word the weight; titles without one are bold.
 */
val mycallTextStyle = MycallTypography(
    titleLarger = mycallStyle(32.sp, FontWeight.Bold),
    titleLargeRegular = mycallStyle(24.sp, FontWeight.Normal),
    titleLargeNormal = mycallStyle(24.sp, FontWeight.Normal),
    titleLargeMedium = mycallStyle(24.sp, FontWeight.Medium),
    titleExtraLargeMedium = mycallStyle(28.sp, FontWeight.Medium),
    titleHugeNormal = mycallStyle(40.sp, FontWeight.Normal),
    titleExtraLargeNormal = mycallStyle(28.sp, FontWeight.Normal),
    titleLarge = mycallStyle(24.sp, FontWeight.Bold),
    titleExtraLarge = mycallStyle(28.sp, FontWeight.Bold),
    titleMedium = mycallStyle(20.sp, FontWeight.Bold),
    titleMediumW600 = mycallStyle(20.sp, FontWeight.W600),
    titleNormal = mycallStyle(20.sp, FontWeight.Normal),
    titleSmallNormal = mycallStyle(16.sp, FontWeight.Normal),
    titleSmall = mycallStyle(16.sp, FontWeight.Bold),
    titleExtraSmallMedium = mycallStyle(14.sp, FontWeight.Medium),
    titleExtraSmall = mycallStyle(14.sp, FontWeight.Bold),
    bodyLarge = mycallStyle(18.sp, FontWeight.Normal),
    bodyMediumLarge = mycallStyle(16.sp, FontWeight.Medium),
    bodyMedium = mycallStyle(16.sp, FontWeight.Normal),
    bodySmall = mycallStyle(14.sp, FontWeight.Normal),
    button = mycallStyle(18.sp, FontWeight.Medium),
    buttonMediumNormal = mycallStyle(16.sp, FontWeight.Normal),
    buttonMediumMedium = mycallStyle(16.sp, FontWeight.Medium),
    buttonMediumBold = mycallStyle(16.sp, FontWeight.Bold),
    buttonMediumSmallNormal = mycallStyle(14.sp, FontWeight.Normal),
    headerLarge = mycallStyle(24.sp, FontWeight.Bold),
    headerLongX2Large = mycallStyle(32.sp, FontWeight.Bold),
)

/**
 * Sets only family, size and weight; line height, letter spacing, colour and the rest keep
 * TextStyle's unspecified defaults and are resolved where the style is used. For example,
 * mycallStyle(20.sp, FontWeight.W600) gives titleMediumW600, and W600 equals FontWeight.SemiBold.
 * Changing MycallFont changes every style at once.
 */
private fun mycallStyle(fontSize: TextUnit, fontWeight: FontWeight) = TextStyle(
    fontFamily = MycallFont,
    fontSize = fontSize,
    fontWeight = fontWeight,
)
