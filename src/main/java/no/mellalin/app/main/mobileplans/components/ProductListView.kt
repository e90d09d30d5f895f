/*
 * Renders a horizontally scrolling row of square cards, one for each mobile plan, showing that
 * plan's data amount and unit. HorizontalListView reads the first product component of each plan.
 * It formats the amount with StringFormatter, splits the result on spaces into a
 * MobilePlanListItem, and draws it with MobilePlanListItemView. The caller owns the selection:
 * taps report an index through onItemClick, and the caller passes selectedIndex back in to
 * recolour the cards and scroll the row to that card.
 */
package no.mellalin.app.main.mobileplans.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import no.mellalin.app.R
import no.mellalin.app.main.mobileplans.MobilePlanRenderModel
import no.mellalin.app.main.mobileplans.StringFormatter
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun HorizontalListView(
    selectedIndex: Int,
    mobilePlans: List<MobilePlanRenderModel>,
    hasOffer: Boolean,
    onItemClick: (Int) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val lazyRowState = rememberLazyListState()

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenCenterDp = screenWidthDp.dp / 2
    // This is close to half the 84.dp card width. On a 360dp-wide screen the centre is 180dp, so
    // each side gets 139dp of padding. The first card then spans 139 to 223dp, with its middle at
    // 181dp, about the screen centre.
    val sizeInDp = 41.dp

    // Side padding lets the first and last items scroll to the middle of the screen
    LazyRow(
        state = lazyRowState,
        contentPadding = PaddingValues(start = screenCenterDp - sizeInDp, end = screenCenterDp - sizeInDp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This launch sits in the LazyRow content lambda, so it runs each time that lambda runs,
        // such as when selectedIndex changes, and animates the row to the selected card.
        coroutineScope.launch {
            lazyRowState.animateScrollToItem(selectedIndex)
        }

        itemsIndexed(mobilePlans) { index, mobilePlan ->
            val amount = mobilePlan.mobilePlan.baseProduct.productComponents.firstOrNull()?.counterAmount ?: "N/A"
            val unitName = mobilePlan.mobilePlan.baseProduct.productComponents.firstOrNull()?.unitName ?: "N/A"
            val formattedData = amount.toDoubleOrNull()?.let { StringFormatter.formatData(includedData = it, unit = unitName).split(" ") }.orEmpty()
            val mobilePlanListItem = MobilePlanListItem(
                amount = try {
                    formattedData[0]
                } catch (e: Exception) {
                    "N/A"
                },
                unit = try {
                    formattedData[1]
                } catch (e: Exception) {
                    "N/A"
                }
            )

            MobilePlanListItemView(
                index = index,
                item = mobilePlanListItem,
                isSelected = selectedIndex == index,
                hasOffer = hasOffer,
                onClick = {
                    onItemClick(it)
                }
            )
        }
    }
}

@Composable
private fun MobilePlanListItemView(
    index: Int,
    item: MobilePlanListItem,
    isSelected: Boolean,
    hasOffer: Boolean = false,
    onClick: (Int) -> Unit
) {
    // The selected card gets a blue background and white text, while the other cards get light
    // lavender with blue text.
    Card(
        modifier = Modifier.size(84.dp),
        shape = Shape.roundedCorner16,
        colors = CardDefaults.cardColors(containerColor = if (isSelected) mycallColor().blue else mycallColor().lavenderLight),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Only the selected card shows this 8dp dot in its top-right corner. The dot uses the
            // spice colour when hasOffer is true and white otherwise.
            if (isSelected) {
                Box(modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (hasOffer) colorResource(R.color.spice) else mycallColor().white))
            }

            // The Column matches the card's 84.dp size, so the whole card face takes taps.
            // wrapContentSize then centres the two texts inside it.
            Column(
                modifier = Modifier
                    .clickable {
                        onClick(index)
                    }
                    .size(84.dp)
                    .wrapContentSize(Alignment.Center),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = item.amount,
                    color = if (isSelected) mycallColor().white else mycallColor().blue,
                    textAlign = TextAlign.Center,
                    style = mycallTextStyle.titleExtraLarge
                )

                Text(
                    modifier = Modifier.offset(y = (-6).dp),
                    text = item.unit,
                    color = if (isSelected) mycallColor().white else mycallColor().blue,
                    textAlign = TextAlign.Center,
                    style = mycallTextStyle.titleMedium
                )
            }
        }
    }
}

/**
 * hasOffer keeps its default of false here, so the selected preview card shows a white dot.
 */
@Preview
@Composable
fun MobilePlanListItemViewPreview() {
    MobilePlanListItemView(
        index = 0,
        item = MobilePlanListItem("3", "GB"),
        isSelected = true,
        onClick = {}
    )
}
