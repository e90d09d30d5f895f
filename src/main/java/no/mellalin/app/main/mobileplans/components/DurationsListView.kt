/*
 * Shows duration options as a horizontal row, highlighting the entry whose position equals
 * selectedIndex. Each entry is rebuilt into a new DurationListItemModel and drawn by
 * ProductListItemView. The row scrolls to the selected entry whenever its content is built. A tap
 * only passes the tapped index to onClickListItem, so the caller owns the selection and must pass
 * a new selectedIndex to move the highlight.
 */
package no.mellalin.app.main.mobileplans.components

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import no.mellalin.app.main.mobileplans.data.DurationListItemModel
import no.mellalin.app.main.mobileplans.durationpicker.ProductListItemView

@Composable
fun DurationsListView(
    selectedIndex: Int,
    data: List<DurationListItemModel>,
    onClickListItem: (index: Int) -> Unit,
) {

    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()


    LazyRow(
        state = lazyListState,
        verticalAlignment = Alignment.Top,

        ) {

        // Runs each time the row content is rebuilt, animating the scroll so the selected entry
        // comes into view.
        coroutineScope.launch { lazyListState.animateScrollToItem(selectedIndex) }

        // Builds a fresh model from all five fields of each item, keeping the item's list position
        // as its index.
        itemsIndexed(data) { index: Int, item: DurationListItemModel ->

            val productListItemModel = DurationListItemModel(
                item.amount,
                item.unit,
                item.price,
                item.isDiscounted,
                item.discountedPrice
            )

            // Only the entry at the selected index is drawn as selected; its click sends that same
            // index upward.
            ProductListItemView(
                index = index,
                productListItemModel, index == selectedIndex,
                onClick = {
                    onClickListItem(index)
                })
        }
    }

}


@Preview(showBackground = true)
@Composable
fun DurationsListViewPreview() {
    // Covers both discount cases; the undiscounted entry has an empty discounted price.
    val data = listOf(
        DurationListItemModel("10", "Days", "100", true, "80"),
        DurationListItemModel("20", "Days", "180", false, ""),
        DurationListItemModel("30", "Days", "250", true, "200")
    )

    val selectedIndex = 0
    val onClickListItem: (Int) -> Unit = {}

    DurationsListView(selectedIndex, data, onClickListItem)

}
