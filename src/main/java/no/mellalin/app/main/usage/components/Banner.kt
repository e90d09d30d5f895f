/*
 * Two composable cards show a message on a rubine column inside a blue rounded card, and one of
 * them adds a tappable link opened through the platform URI handler. Both fix the inner column at
 * exactly 100dp tall, so the content cannot make the card grow. BannerWithLink pads the card from
 * the outside, while Banner pads the column inside the card.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun BannerWithLink(message : String, link : String) {
    // This padding is on the card modifier, so it acts as outer spacing around the card rather
    // than as an inset for the content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = Shape.roundedCorner8,
        colors = CardDefaults.cardColors(containerColor = mycallColor().blue),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Equal min and max in heightIn fix the column at 100dp, and the message and link must
        // both fit in that height.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(mycallColor().rubine)
                .heightIn(min = 100.dp, max = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = message,
                modifier = Modifier
                    .padding(8.dp)
            )
            // The handler is read here during composition because CompositionLocals cannot be read
            // inside the onClick lambda.
            val uriHandler = LocalUriHandler.current
            // The blue style is pushed before the append and popped after it, so it covers exactly
            // the link characters.
            val annotatedLink = buildAnnotatedString {
                pushStyle(
                    SpanStyle(
                        color = mycallColor().blue,
                    )
                )
                append(link)
                pop()
            }
            // onClick ignores the tapped character offset, so a tap anywhere on the text opens the
            // raw link string.
            ClickableText(
                text = annotatedLink,
                modifier = Modifier
                    .padding(8.dp),
                onClick = {
                    uriHandler.openUri(link)
                }
            )
        }
    }
}

@Preview
@Composable
private fun BannerWithLinkPreview() {
    BannerWithLink("Download the new app version!", "www.google.com")
}

@Composable
fun Banner(message : String) {
    // The minimum height of 40dp is always exceeded, because the column is 100dp plus 16dp of
    // padding, which makes the card 116dp tall.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp),
        shape = Shape.roundedCorner8,
        colors = CardDefaults.cardColors(containerColor = mycallColor().blue),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Padding comes before background, so the rubine fill starts 8dp inside the card and
        // leaves a blue frame around it.
        Column (
            modifier = Modifier
                .padding(8.dp)
                .background(mycallColor().rubine)
                .fillMaxWidth()
                .heightIn(min = 100.dp, max = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = message
            )
        }
    }
}
