/*
 * Renders a selectable card row with a check image, a title and optional prices, plus a preview of
 * three cases. Both price texts are built up front as annotated strings, each a large amount with
 * ",-" and a smaller "/mo". They are placed in a Row inside
 * CardTextCheckBoxComponents.SelectableCard, which receives the selected flag and click handler. A
 * weighted Spacer pushes the prices to the row's right end.
 */
package no.mellalin.dna.components.molecules.buttons.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallSpacing
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.typography.FontSizeTokens

/**
 * A row button displaying title, old price (struck through) and a new price.
 */
@Composable
fun RadioRowButton(
    title: String,
    price: String? = null,
    discountedPrice: String? = null,
    selected: Boolean,
    onClick: () -> Unit
) {

    // Built on every composition whether or not it is shown; price "249" becomes "249,-" at xl
    // size followed by "/mo" at xs.
    val priceDecorated = buildAnnotatedString {
        withStyle(SpanStyle(fontSize = FontSizeTokens.xl, fontWeight = FontWeight.Normal)) {
            append("$price,-")
        }
        withStyle(SpanStyle(fontSize = FontSizeTokens.xs, fontWeight = FontWeight.Normal)) {
            append("/mo")
        }
    }

    // Same shape as the old price but bold and one size larger, so "149" becomes a bold
    // "149,-/mo".
    val discountedPriceDecorated = buildAnnotatedString {
        withStyle(SpanStyle(fontSize = FontSizeTokens.xl2, fontWeight = FontWeight.Bold)) {
            append("$discountedPrice,-")
        }
        withStyle(SpanStyle(fontSize = FontSizeTokens.xs, fontWeight = FontWeight.Bold)) {
            append("/mo")
        }
    }

    CardTextCheckBoxComponents.SelectableCard(
        modifier = Modifier,
        selected = selected,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = MycallSpacing().md,
                vertical = MycallSpacing().lg
            ),
            horizontalArrangement = Arrangement.spacedBy(MycallSpacing().md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check image follows the selected flag alone, and no other state is used.
            if (selected) CardTextCheckBoxComponents.CheckedImage() else CardTextCheckBoxComponents.UncheckedImage()
            Text(
                text = title,
                color = MycallTheme.colors.neutralBlack,
                style = MycallTheme.typography.regular.lg
            )
            Spacer(Modifier.weight(1f))
            // The old price shows only when both prices are present and differ as strings: 249 and
            // 149 show both, while 349 and 349 hide the struck-through one.
            if (price != null && discountedPrice != null && price != discountedPrice) {
                Text(
                    text = priceDecorated,
                    color = MycallTheme.colors.neutralGrey,
                    textDecoration = TextDecoration.LineThrough,
                    style = MycallTheme.typography.regular.xl
                )
            }
            // This check does not depend on price, so a discounted price with no old price still
            // shows on its own.
            if (discountedPrice != null) {
                Text(
                    text = discountedPriceDecorated,
                    color = MycallTheme.colors.neutralBlack,
                    style = MycallTheme.typography.bold.xl2
                )
            }
        }
    }
}

@Preview()
@Composable
private fun RadioButtonPreview() {

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // No prices are given, so only the check image and the title appear.
        RadioRowButton(title = "999 99 999", selected = false, onClick = {})
        RadioRowButton(title = "1 GB", price = "249", discountedPrice = "149", selected = true, onClick = {})
        // Equal prices, so only the bold price is drawn.
        RadioRowButton(title = "6 GB", price = "349", discountedPrice = "349", selected = false, onClick = {})
    }

}
