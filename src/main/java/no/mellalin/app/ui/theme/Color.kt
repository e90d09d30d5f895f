/*
 * Holds two groups of fixed colour constants and one composable that reads the app's named colour
 * resources into a MycallColor value. The constants are plain ARGB literals, while the composable
 * resolves each colour at composition time, so its values follow whichever resource set the
 * current configuration selects.
 */
package no.mellalin.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import no.mellalin.app.R

/**
 * Lighter tones, each an ARGB literal whose leading FF alpha byte makes it fully opaque.
 */
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

/**
 * Darker counterparts of the three tones above, also fully opaque.
 */
val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * Must run inside composition, because colorResource reads the current context's resources. Some
 * fields share one resource: coreBlue and bluePunch both read bluePunch, security and sky both
 * read sky, and blackDark and textBlack both read textBlack, so editing one of those resources
 * changes both fields. Several parameter names differ from their resource names, for example
 * darkGreen reads actionGreenTextColor and gray reads neutralsGray.
 */
@Composable
fun mycallColor() = MycallColor(
    blue = colorResource(id = R.color.blue),
    coreBlueLight = colorResource(id = R.color.coreBlueLight),
    blueTopUpListItem = colorResource(id = R.color.blueTopUpListItem),
    lightBlue = colorResource(id = R.color.lightBlue),
    lilacBlue = colorResource(id = R.color.lilacBlue),
    blueLilacLight = colorResource(id = R.color.blueLilacLight),
    white = colorResource(id = R.color.white),
    backgroundColor = colorResource(id = R.color.secondaryBackgroundColor),
    card = colorResource(id = R.color.cardViewBackground),
    card2 = colorResource(id = R.color.cardBackground2),
    listBackground = colorResource(id = R.color.lisBackground),
    textDefault = colorResource(id = R.color.textDefault),
    textBlack = colorResource(id = R.color.textBlack),
    textDarkGray = colorResource(id = R.color.textDarkGray),
    textLightGray = colorResource(id = R.color.textLightGray),
    textBlue = colorResource(id = R.color.textBlue),
    rubine = colorResource(id = R.color.rubine),
    purple = colorResource(id = R.color.purple),
    darkBlue = colorResource(id = R.color.darkBlue),
    cardBackgroundTopCell1 = colorResource(id = R.color.cardBackgroundTopCell1),
    bluePunch = colorResource(id = R.color.bluePunch),
    darkGreen = colorResource(id = R.color.actionGreenTextColor),
    lightGreen = colorResource(id = R.color.actionGreen),
    bluePunchLight = colorResource(id = R.color.bluePunchLight),
    turquoise = colorResource(id = R.color.turquoise),
    lavenderLight = colorResource(id = R.color.lavenderLight),
    lavender = colorResource(id = R.color.lavender),
    mist = colorResource(id = R.color.mist),
    mistLight = colorResource(id = R.color.mistLight),
    yellow = colorResource(id = R.color.yellow),
    information = colorResource(id = R.color.information),
    sky = colorResource(id = R.color.sky),
    danger = colorResource(id = R.color.danger),
    dangerText = colorResource(id = R.color.dangerText),
    spice = colorResource(id = R.color.spice),
    gray = colorResource(id = R.color.neutralsGray),
    priceBorder = colorResource(id = R.color.priceBorder),
    shadow = colorResource(id = R.color.shadow),
    coreBlue = colorResource(id = R.color.bluePunch),
    security = colorResource(id = R.color.sky),
    blackDark = colorResource(id = R.color.textBlack),
)
