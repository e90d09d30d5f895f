/*
 * Renders one selectable duration option for a plan picker: a fixed-size card showing an amount
 * and unit, with a price cell beneath it. Four sample functions render it in each combination of
 * selected and discounted. The caller owns the selection, since the item only reports its index
 * through onClick and redraws from the selected flag it is given.
 */
package no.mellalin.app.main.mobileplans.durationpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.mobileplans.components.PriceCellViewSimple
import no.mellalin.app.main.mobileplans.data.DurationListItemModel
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * Holds no state of its own. Colors and the corner dot come only from selected and
 * durationItem.isDiscounted, so selecting an item means the caller passes selected = true on the
 * next composition. index goes back to onClick unchanged, so a card the caller numbered 2 calls
 * onClick(2) when tapped.
 */
@Composable
fun ProductListItemView(index: Int, durationItem: DurationListItemModel, selected: Boolean, onClick: (Int) -> Unit) {

    Column(
        modifier = Modifier.padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A selected card has a blue fill with white text, and an unselected one has a light
        // lavender fill with blue text, so the two states swap foreground and background colors.
        Card(
            modifier = Modifier
                .size(84.dp),
            shape = Shape.roundedCorner16,
            colors = CardDefaults.cardColors(
                containerColor = if (selected) mycallColor().blue else mycallColor().lavenderLight
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // Small dot in the top corner of a selected card; its color marks a discount
            if (selected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.End)
                        .offset((-10).dp, 10.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            if (durationItem.isDiscounted) mycallColor().spice else mycallColor().white,
                        )
                )
            }
            // Only this inner column is clickable, so the tap area is this 84 dp square inside the
            // card, and wrapContentSize centers the two texts within it.
            Column(
                modifier = Modifier
                    .clickable{ onClick(index) }
                    .size(84.dp)
                    .wrapContentSize(Alignment.Center),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    durationItem.amount,
                    color = if (selected) mycallColor().white else mycallColor().blue,
                    textAlign = TextAlign.Center,
                    style = mycallTextStyle.titleHugeNormal
                )
                // The negative offset draws the unit 6 dp higher without changing the layout,
                // tucking it under the large amount text.
                Text(
                    durationItem.unit,
                    modifier = Modifier.offset(y = (-6).dp),
                    color = if (selected) mycallColor().white else mycallColor().blue,
                    textAlign = TextAlign.Center,
                    style = mycallTextStyle.titleMediumW600
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // price is a String converted with toInt, which throws NumberFormatException for text such
        // as "99.50" or an empty string, while discountedPrice is passed on as it is.
        PriceCellViewSimple(
            durationItem.price.toInt(),
            durationItem.isDiscounted,
            durationItem.discountedPrice
        )
    }
}

/**
 * Each sample builds a fixed model and differs only in the selected flag and isDiscounted, except
 * that the selected, non-discounted one uses amount "6" to show a short value.
 */
@Composable
fun ProductListItemViewNotSelectedPreview() {
    val model = DurationListItemModel(
        amount = "1000",
        unit = "GB",
        price = "1000",
        isDiscounted = false,
        discountedPrice = "750"
    )

    return ProductListItemView(0, model, false, onClick = {})
}

@Composable
fun ProductListItemViewNotSelectedAndDiscountedPreview() {
    val model = DurationListItemModel(
        amount = "1000",
        unit = "GB",
        price = "1000",
        isDiscounted = true,
        discountedPrice = "750"
    )

    return ProductListItemView(0, model, false, onClick = {})
}

@Composable
fun ProductListItemViewSelectedPreview() {
    val model = DurationListItemModel(
        amount = "6",
        unit = "GB",
        price = "1000",
        isDiscounted = false,
        discountedPrice = "750"
    )

    return ProductListItemView(0, model, true, onClick = {})
}

@Composable
fun ProductListItemViewSelectedAndDiscountedPreview() {
    val model = DurationListItemModel(
        amount = "1000",
        unit = "GB",
        price = "1000",
        isDiscounted = true,
        discountedPrice = "750"
    )

    return ProductListItemView(0, model, true, onClick = {})
}
