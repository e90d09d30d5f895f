/*
 * Builds two stateless Compose notice cards from string resources, mycallColor() colors and
 * mycallTextStyle typography. The upsale card pairs a title, body text and a button with an
 * illustration; the button is its only interactive element and forwards clicks to the caller's
 * onClick. The info card shows a balance label beside a rounded, colored badge holding two texts,
 * then a colored trailing panel with a tinted chevron. It takes no parameters and handles no
 * clicks. Each card has a preview function that renders it with default arguments.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * onClick defaults to a no-op so the card can render without an action, as its preview does; it is
 * handed unchanged to the Button.
 */
@Composable
fun NoticeComponentUpsale(
    onClick: () -> Unit = {},
) {
    Card(
        shape = Shape.roundedCorner8,
        content = {
            Row(
                modifier = Modifier
                    .background(mycallColor().mistLight)
                    .padding(start = 14.dp, end = 20.dp, top = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {

                // This is the row's only weighted child. The Image is measured first at its own
                // size, and the column then takes all remaining width, so the 0.8 value itself
                // changes nothing.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp).weight(0.8f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.notice_upsale_title),
                        color = mycallColor().blue,
                        style = mycallTextStyle.titleExtraSmall
                    )
                    Text(
                        text = stringResource(id = R.string.notice_upsale_text),
                        color = mycallColor().coreBlueLight,
                        style = mycallTextStyle.bodySmall
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Button(
                        modifier = Modifier,
                        onClick = onClick,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = mycallColor().blue
                        ),
                        content = {
                            Text(
                                text = stringResource(id = R.string.notice_upsale_button),
                                style = mycallTextStyle.bodySmall,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp)
                            )
                        }
                    )
                    // Replaces the bottom padding left off the row, keeping 12dp below the button
                    // to match the gap above it.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                Image(
                    painter = painterResource(id = R.drawable.notice_lilac_blue),
                    modifier = Modifier,
                    contentDescription = "arrow_right",
                )
            }
        }
    )
}

@Preview(showSystemUi = true)
@Composable
fun NoticeComponentUpsalePreview(){
    // Uses the default no-op onClick, so tapping the button in the preview does nothing.
    NoticeComponentUpsale()
}

@Composable
fun NoticeComponentInfo(
) {
    Card(
        modifier = Modifier,
        shape = Shape.roundedCorner8,
        content = {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Adds a 16dp gap at the card's leading edge, on top of the column's own 15dp
                    // horizontal padding.
                    Spacer(modifier = Modifier.width(16.dp))

                    // The weights sum to 1.0, so the column gets up to 80% of the width left after
                    // the spacer. With fill = false it may wrap narrower than that. For example,
                    // with 300dp left, the column is capped at 240dp and the panel receives 60dp.
                    Column(
                        modifier = Modifier
                            .weight(0.8f, false)
                            .height(IntrinsicSize.Min)
                            .padding(
                                horizontal = 15.dp,
                                vertical = 23.dp
                            )
                    ) {

                        Row(
                            modifier = Modifier
                        ) {
                            Text(
                                text = stringResource(id = R.string.terminal_card_account_balance),
                                style = mycallTextStyle.titleSmall,
                                modifier = Modifier.padding(end = 3.dp)
                            )
                            // Clip is applied before background, so the fill is drawn with rounded
                            // corners. IntrinsicSize.Max sizes the badge to its tallest text.
                            Row(
                                modifier = Modifier
                                    .clip(shape = Shape.roundedCorner4)
                                    .background(mycallColor().security)
                                    .height(IntrinsicSize.Max)
                            ) {
                                // The badge row has no padding of its own, so this spacer and the
                                // one at its end act as 10dp horizontal insets.
                                Spacer(modifier = Modifier.width(10.dp))
                                Text(
                                    text = stringResource(id = R.string.terminal_card_account_balance_payment_2),
                                    style = mycallTextStyle.headerLarge,
                                    color = mycallColor().blackDark,
                                    modifier = Modifier.padding(end = 3.dp)
                                )

                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    text = stringResource(id = R.string.urgency_short_late_payment),
                                    style = mycallTextStyle.headerLongX2Large,
                                    modifier = Modifier.padding(end = 3.dp)
                                )
                                Spacer(modifier = Modifier.width(10.dp))
                            }
                        }
                    }

                    // With fill = true, this panel always takes its full 20% weight share.
                    // fillMaxHeight stretches it to the full height the row offers, and CenterEnd
                    // pins the chevron to the right edge.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.2f, true)
                            .background(mycallColor().coreBlue),
                        contentAlignment = Alignment.CenterEnd
                    ) {


                        // The tint recolors the whole drawable with the theme's backgroundColor,
                        // whatever the drawable's own colors are. The 13dp end padding keeps it
                        // clear of the card edge.
                        Image(
                            modifier = Modifier
                                .padding(end = 13.dp),
                            painter = painterResource(id = R.drawable.ic_chevron_right),
                            contentDescription = "arrow_right",
                            colorFilter = ColorFilter.tint(mycallColor().backgroundColor)
                        )

                    }

                }

        }
    )

}

@Preview
@Composable
fun NoticeComponentInfoPreview(){
    // Renders the info card with no arguments, since it declares none.
    NoticeComponentInfo()
}
