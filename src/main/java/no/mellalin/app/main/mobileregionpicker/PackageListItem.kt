/*
 * Draws a clickable, lightly raised card with three stacked text lines beside a right-arrow icon.
 * An optional offer badge can sit in its top-right corner. PackageListItem builds the layout and
 * hands text styling to two private helpers: SmallText for the first and last lines, MediumText
 * for the middle one. Two previews render the card on colored backgrounds, one without the badge
 * and one with it.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.AnnotatedStringUtil

/**
 * The whole card forwards taps to onClick, and the default is a no-op. offerText is read only when
 * hasOffer is true, so hasOffer with an empty offerText still draws the badge's padded colored
 * corner.
 */
@Composable
fun PackageListItem(
    packageTitle: String,
    packageDesc: String,
    packageExtra: String,
    hasOffer: Boolean = false,
    offerText: AnnotatedString = AnnotatedString(""),
    onClick: (() -> Unit) = {},
) {
    // Read once and passed to both SmallText calls, so the first and last lines always share one
    // color.
    val colorSky = mycallColor().coreBlueLight
    McCard(
        Modifier.Companion.fillMaxWidth(),
        cornerRadius = 8.dp,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp,
        ),
        color = mycallColor().mistLight,
        onClick = onClick,
    ) {
        // Box stacks its children in order, so the Row, placed after the badge, draws above it
        // wherever the two overlap.
        Box(Modifier.Companion) {
            if (hasOffer) {
                // Only the bottom-start corner is rounded (20dp), so the badge's straight top and
                // right edges line up with the card's top-right edges.
                Card(
                    modifier = Modifier.Companion
                        .align(Alignment.TopEnd),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 20.dp,
                    ),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(R.color.spice),
                    ),
                ) {
                    Text(
                        text = offerText,
                        modifier = Modifier.Companion
                            .padding(horizontal = 16.dp, vertical = 2.dp),
                        color = mycallColor().blue,
                        style = mycallTextStyle.titleExtraSmall.copy(
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
            }
            // The Column's weight(1f) takes all width the arrow leaves free. This keeps the icon
            // at the right end and makes long text wrap rather than push the arrow aside.
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.Companion
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The first and last lines use the light color, and the description between
                    // them uses MediumText's blue.
                    SmallText(packageTitle, colorSky)
                    MediumText(packageDesc)
                    SmallText(packageExtra, colorSky)
                }
                McIconImage(McIcon.RIGHT, contentDescription = "arrow_right")
            }
        }
    }
}

@Composable
private fun MediumText(text: String) {
    // maxLines = 2 caps the description, and Text's default overflow clips anything past the
    // second line.
    Text(
        text, style = mycallTextStyle.buttonMediumMedium,
        color = mycallColor().blue,
        maxLines = 2
    )
}

@Composable
private fun SmallText(text: String, color: Color) {
    // There is no line limit here, so long text wraps freely and makes the card taller.
    Text(
        text, style = mycallTextStyle.titleExtraSmallMedium,
        color = color
    )
}

@Preview
@Composable
private fun PackageListItemPreview() {
    Column(
        modifier = Modifier.Companion
            .background(mycallColor().blue)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With hasOffer left at its default of false, this preview shows the card without a badge.
        PackageListItem(
            packageTitle = "Mycall EU+",
            packageDesc = "Call EU, UK, USA & Canada",
            packageExtra = "Data included",
        )
    }
}

@Preview
@Composable
private fun PackageListItemWithOfferPreview() {
    Column(
        modifier = Modifier.Companion
            .background(mycallColor().lavender)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // hasOffer = true turns on the corner badge, and its text comes from markup converted by
        // AnnotatedStringUtil.htmlToAnnotatedString.
        PackageListItem(
            packageTitle = "Mycall EU+",
            packageDesc = "Call EU, UK, USA & Canada",
            packageExtra = "Data included",
            hasOffer = true,
            offerText = AnnotatedStringUtil.htmlToAnnotatedString("<strong>Super deal!</strong>")
        )
    }
}
