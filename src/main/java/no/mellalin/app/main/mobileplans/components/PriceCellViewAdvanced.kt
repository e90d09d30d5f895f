/*
 * Renders a monthly price row: either one bordered card holding an animated integer price, or,
 * when discounted, the struck-through animated regular price placed left of a bordered card
 * showing the discounted price text. Inside a ConstraintLayout, the bordered card is centred
 * horizontally. The struck-through price and RepeatMonthlyText are then attached to that card's
 * start and end edges, so both depend on its reference. RollingDigitAnimatedTextView counts from
 * its previous value to a new one over 200 ms whenever the caller passes a different price. Two
 * previews show the plain and discounted states.
 */
package no.mellalin.app.main.mobileplans.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import no.mellalin.app.main.mobileplans.product.RepeatMonthlyText
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * The price is an Int so it can be animated, while discountedPrice is a String shown as given with
 * ",-" appended. The flags isChecked and isDiscounted are passed on to RepeatMonthlyText
 * unchanged.
 */
@Composable
fun PriceCellViewAdvanced(
    price: Int,
    isDiscounted: Boolean = false,
    discountedPrice: String,
    isChecked: Boolean,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
    ) {
        // discountedCardRef is bound to a card in both branches, so RepeatMonthlyText always has
        // an edge to attach to. priceCardRef is only constrained when isDiscounted is true.
        val (priceCardRef, discountedCardRef, repeatMonthlyRef) = createRefs()
        // For example, with price 199, discountedPrice "1" and isDiscounted true, the row shows
        // "199,-" struck through in gray beside a bordered "1,-".
        if (isDiscounted) {
            // Original price, struck through, to the left of the discounted price card
            RollingDigitAnimatedTextView(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .constrainAs(priceCardRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Only the end edge is tied horizontally, to the centred card's start, so
                        // this price sits to the card's left and grows leftwards.
                        end.linkTo(discountedCardRef.start)
                    }
                    .padding(end = 8.dp),
                price,
                mycallColor().backgroundColor,
                mycallColor().gray,
                TextDecoration.LineThrough)
            // Linking both start and end to the parent centres the discounted card in the row's
            // full width.
            OutlinedCard(
                modifier = Modifier.constrainAs(discountedCardRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                shape = Shape.roundedCorner10,
                colors = CardDefaults.cardColors(mycallColor().backgroundColor),
                border = BorderStroke(1.dp, mycallColor().priceBorder),
                content = {
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        text = "$discountedPrice,-",
                        color = mycallColor().spice,
                        style = mycallTextStyle.titleMedium
                    )
                }
            )
        } else {
            // This uses the same centred reference as the discounted branch, so RepeatMonthlyText
            // lines up the same way in either state.
            OutlinedCard(
                modifier = Modifier.constrainAs(discountedCardRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                shape = Shape.roundedCorner10,
                colors = CardDefaults.cardColors(
                    containerColor = mycallColor().backgroundColor
                ),
                border = BorderStroke(1.dp, mycallColor().priceBorder),
                content = {
                    RollingDigitAnimatedTextView(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        price,
                        mycallColor().backgroundColor)
                }
            )
        }
        // Its start is linked to the centred card's end, so it always sits to the right of the
        // bordered card, whatever that card's width is.
        RepeatMonthlyText(
            Modifier
                .constrainAs(repeatMonthlyRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(discountedCardRef.end)
                }
                .padding(start = 16.dp),
            isChecked,
            isDiscounted
        )
    }
}

@Composable
fun RollingDigitAnimatedTextView(
    modifier: Modifier = Modifier,
    newPrice: Int,
    backgroundColor: Color,
    textColor: Color = mycallColor().blue,
    textDecoration: TextDecoration? = TextDecoration.None) {
    var currentPrice by remember { mutableStateOf(newPrice) }
    // On first composition this yields newPrice directly. When newPrice later changes, for example
    // from 199 to 249, it steps through the integers between them over 200 ms with
    // FastOutSlowInEasing.
    val priceCounter by animateIntAsState(
        targetValue = newPrice,
        animationSpec = tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing,
        ), label = ""
    )

    LaunchedEffect(Unit) {
        currentPrice = newPrice
    }

    // The caller chooses the container colour. Both callers pass the background colour, so the
    // card blends into the row.
    val cardColors: CardColors = CardDefaults.cardColors(containerColor = backgroundColor)
    Card(
        modifier = modifier,
        shape = Shape.roundedCorner10,
        colors = cardColors
    ) {
        // The text is built from the animated counter rather than newPrice, so intermediate values
        // appear while it runs.
        Text(
            text = priceCounter.toString() + ",-",
            modifier = Modifier
                .padding(4.dp),
            color = textColor,
            textDecoration = textDecoration,
            style = mycallTextStyle.titleMedium
        )
    }
}

@Preview
@Composable
private fun PriceCellViewAdvancedPreview() {
    Column(
        modifier = Modifier
            .background(color = mycallColor().backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Plain state: one bordered card with 199,-. The discountedPrice value is ignored here.
        PriceCellViewAdvanced(price = 199, discountedPrice = "1", isDiscounted = false, isChecked = true)
    }
}

@Preview
@Composable
private fun PriceCellViewAdvancedDiscountPreview() {
    Column(
        modifier = Modifier
            .background(color = mycallColor().backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Discounted state with the same numbers, showing the struck-through 199,- next to 1,-.
        PriceCellViewAdvanced(price = 199, discountedPrice = "1", isDiscounted = true, isChecked = false)
    }
}
