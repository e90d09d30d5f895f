/*
 * Draws one tappable row of a country list: a fixed-size flag loaded from a URL, the country name
 * filling the middle, and a trailing arrow icon. The caller passes the row's index and gets it
 * back through onClick, so one handler can serve a whole list. A private preview shows three
 * sample rows.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * onClick defaults to a no-op, so a row built without a handler still shows the click ripple but
 * does nothing when tapped.
 */
@Composable
fun CountryListItem(imageUrl: String, countryName: String, index: Int, onClick: (Int) -> Unit = {}) {
    // Modifier order matters here: clip comes after the background and uses the same shape, so the
    // ripple stays inside the rounded corners. clickable comes before padding, so the 16dp side
    // padding is part of the tap target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(mycallColor().lavenderLight, Shape.roundedCorner8)
            .height(IntrinsicSize.Min)
            .clip(Shape.roundedCorner8)
            .clickable(onClick = { onClick(index) })
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Remote images are not loaded in previews, so show a local placeholder there
            if (LocalInspectionMode.current) {
                // The placeholder has the same 45x30 dp size as the real flag, so previews keep
                // the real row layout.
                Image(
                    painter = painterResource(id = R.drawable.ic_launcher_foreground),
                    contentDescription = "Flag for Preview",
                    modifier = Modifier
                        .background(mycallColor().blue)
                        .requiredWidth(45.dp)
                        .requiredHeight(30.dp),
                )
            } else {
                // FillBounds stretches the image to exactly 45x30 dp whatever its aspect ratio, so
                // every row's flag lines up at the same size.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "Translated description of what the image contains",
                    modifier = Modifier
                        .requiredWidth(45.dp)
                        .requiredHeight(30.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
        // Weight 1f gives the name all width left over after the flag and arrow, which keeps the
        // arrow at the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = countryName,
            color = mycallColor().blue,
            style = mycallTextStyle.buttonMediumNormal,
        )
        McIconImage(
            McIcon.RIGHT,
            modifier = Modifier
                .requiredSize(20.dp),
            contentDescription = "arrow_right",
        )
    }
}

@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(3) {
            // The empty URL and repeated index never matter here, because inspection mode shows
            // the local placeholder and no click handler is passed.
            CountryListItem(imageUrl = "", countryName = "NO", index = 1)
        }
    }
}
