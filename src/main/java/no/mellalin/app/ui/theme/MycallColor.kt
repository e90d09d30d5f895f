/*
 * Groups a fixed set of Jetpack Compose Color values under named roles into one immutable value
 * that can be passed around as a single palette.
 */
package no.mellalin.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every property is required and has no default, so building an instance means supplying all
 * forty-one colors. Being a data class, it gets generated equality and copy, so a variant palette
 * can change only some entries.
 */
data class MycallColor(
    val blue: Color,
    val coreBlueLight: Color,
    val blueTopUpListItem: Color,
    val lightBlue: Color,
    val lilacBlue: Color,
    val blueLilacLight: Color,
    val white: Color,
    val backgroundColor: Color,
    val card: Color,
    val card2: Color,
    val listBackground: Color,
    val textDefault: Color,
    val textBlack: Color,
    val textDarkGray: Color,
    val textLightGray: Color,
    val textBlue: Color,
    val rubine: Color,
    val purple: Color,
    val cardBackgroundTopCell1: Color,
    val bluePunch: Color,
    val darkBlue: Color,
    val darkGreen: Color,
    val lightGreen: Color,
    val bluePunchLight: Color,
    val turquoise: Color,
    val lavenderLight: Color,
    val lavender: Color,
    val mist: Color,
    val mistLight: Color,
    val yellow: Color,
    val information: Color,
    val sky: Color,
    val danger: Color,
    val dangerText: Color,
    val spice: Color,
    val gray: Color,
    val priceBorder: Color,
    val shadow: Color,
    val coreBlue: Color,
    val security: Color,
    val blackDark: Color
)
