/*
 * Shows a given annotated string as centred dark green text inside a full-width, rounded, light
 * green card, with a preview that feeds it text converted from an HTML snippet.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.AnnotatedStringUtil

/**
 * The caller's modifier comes first in the chain, so any size limits it sets apply before
 * fillMaxWidth stretches the card to the remaining width.
 */
@Composable
fun OfferTextCard(modifier: Modifier = Modifier, text: AnnotatedString) {
    // Colours come from mycallColor() and are read on each recomposition, so the card and its text
    // follow the current theme values.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = Shape.roundedCorner8,
        colors = CardDefaults.cardColors(containerColor = mycallColor().lightGreen),
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = mycallColor().darkGreen,
                textAlign = TextAlign.Center,
                style = mycallTextStyle.titleSmallNormal
            )
        }
    )
}

@Preview
@Composable
private fun OfferTextCardPreview() {
    // The lavender, padded background keeps the light green card's edges visible in the preview.
    Column(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The preview text passes through AnnotatedStringUtil first, to show how the card renders
        // markup-derived text as callers would supply it.
        OfferTextCard(
            text = AnnotatedStringUtil.htmlToAnnotatedString("Try us for only <strong>1,-/mo the first month!</strong>")
        )
    }
}
