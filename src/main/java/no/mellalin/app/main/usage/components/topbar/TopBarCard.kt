/*
 * Draws a full-width clickable card with a one-line title and a one-line details text stacked on
 * the left and an arrow on the right. Either text may be null, and each null slot is drawn as its
 * own skeleton placeholder, so the card can be shown before its data arrives. Taps go to the
 * caller's onClick. The preview puts two cards side by side to show how they share a row through
 * weight.
 */
package no.mellalin.app.main.usage.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.main.usage.SkeletonLoading
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun TopBarCard(
    modifier: Modifier = Modifier,
    title: String?,
    detailsText: String?,
    onClick: () -> Unit = {},
) {
    // The button's contentColor reaches both Texts through LocalContentColor, so changing it here
    // recolors the title and details together.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .mcShadow(),
        shape = Shape.roundedCorner8,
        colors = ButtonDefaults.buttonColors(
            containerColor = mycallColor().mistLight,
            contentColor = mycallColor().blue,
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
    ) {
        // The Row fills the width so that SpaceBetween can push the text column against the start
        // edge and the arrow against the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A missing title or subtitle is shown as a loading skeleton
                if (title != null) {
                    // One line with an ellipsis keeps the card height the same whatever the title
                    // length.
                    Text(
                        text = title,
                        color = LocalContentColor.current,
                        style = mycallTextStyle.buttonMediumBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    // The 4dp bottom padding here and the 4dp top padding on the details skeleton
                    // give an 8dp gap when both texts are missing, and a 4dp gap when only one is.
                    SkeletonLoading(
                        modifier = Modifier.padding(bottom = 4.dp),
                        width = 72.dp,
                        height = 18.dp,
                    )
                }

                if (detailsText != null) {
                    Text(
                        text = detailsText,
                        color = LocalContentColor.current,
                        style = mycallTextStyle.buttonMediumNormal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    SkeletonLoading(
                        modifier = Modifier.padding(top = 4.dp),
                        width = 56.dp,
                        height = 18.dp,
                    )
                }
            }
            // Puts a fixed 20dp gap between the text column and the arrow.
            Spacer(modifier = Modifier.width(20.dp))
            CardArrow()
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Row(
        modifier = Modifier
            .background(mycallColor().lavenderLight)
            .width(400.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The Row is 400dp wide with 16dp padding, leaving 368dp. Taking away the 16dp spacing
        // leaves 352dp, so each weighted card gets 176dp.
        repeat(2) {
            TopBarCard(
                modifier = Modifier.weight(1f),
                title = "Hello",
                detailsText = "World"
            )
        }
    }
}
