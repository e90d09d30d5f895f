/*
 * Lays out a bottom sheet body that shows either a loading skeleton, a single price cell, or a
 * titled list of durations, with an order button at the bottom in every case. The composable holds
 * no state of its own. The caller supplies the selected duration, loading flag and button
 * enablement, and receives item and button clicks through callbacks. To make a list pick visible,
 * the caller must pass the new value back in as selectedDuration. Two previews cover the
 * price-cell branch and the list branch.
 */
package no.mellalin.app.main.mobileplans.durationpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.main.mobileplans.components.DurationsListView
import no.mellalin.app.main.mobileplans.components.DurationsListViewSkeletonLoading
import no.mellalin.app.main.mobileplans.components.PriceCellViewSimple
import no.mellalin.app.main.mobileplans.data.DurationListItemModel
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * price, hasDiscount and discountedPrice are read only on the price-cell branch, while
 * selectedDuration and onClickListItem are read only on the list branch.
 */
@Composable
fun DurationBottomSheetContent(
    durationList: List<DurationListItemModel>,
    price: Int,
    hasDiscount: Boolean = false,
    discountedPrice: String,
    isLoading: Boolean,
    selectedDuration: Int,
    onButtonClick: () -> Unit = {},
    onClickListItem: (duration: Int) -> Unit,
    buttonEnabled: Boolean
) {
    Column(
        modifier = Modifier
            .background(mycallColor().white)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(12.dp))
        // Loading takes priority over the list contents, so a non-empty durationList is ignored
        // until isLoading turns false.
        if (isLoading) {
            DurationsListViewSkeletonLoading()
        } else {
            // Zero or one duration leaves nothing to choose between, so only the price is shown.
            // For example, the empty list in the first preview renders the cell with price 100.
            if (durationList.size < 2) {
                PriceCellViewSimple(price, hasDiscount, discountedPrice)
            } else {
                Text(
                    text = stringResource(R.string.duration_picker_bottom_sheet),
                    style = mycallTextStyle.titleExtraLarge
                )
                Spacer(modifier = Modifier.height(12.dp))
                DurationsListView(selectedDuration, durationList, onClickListItem)
            }

        }
        // The button sits outside the loading branch, so it is shown even while the skeleton is
        // displayed, and buttonEnabled alone decides whether it can be pressed.
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 42.dp, top = 0.dp, end = 42.dp, bottom = 24.dp),
            enabled = buttonEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = mycallColor().lightGreen,
            )
        ) {
            Text(
                text = stringResource(R.string.order_txt),
                modifier = Modifier.padding(3.dp),
                color = mycallColor().textBlack,
                style = mycallTextStyle.buttonMediumNormal
            )
        }
    }
}

@Preview
@Composable
private fun DurationBottomSheetContentPreview() {
    DurationBottomSheetContent(
        durationList = listOf(),
        price = 100,
        hasDiscount = false,
        discountedPrice = "50",
        isLoading = false,
        selectedDuration = 0,
        onClickListItem = {},
        buttonEnabled = false
    )
}

/**
 * Three entries exceed the two-item threshold, so this preview shows the title and the durations
 * list instead of the price cell.
 */
@Preview
@Composable
private fun DurationBottomSheetWithDurationsContentPreview() {
    DurationBottomSheetContent(
        durationList = listOf(
            DurationListItemModel("10", "Days", "100", true, "80"),
            DurationListItemModel("20", "Days", "180", false, ""),
            DurationListItemModel("30", "Days", "250", true, "200")
        ),
        price = 100,
        hasDiscount = false,
        discountedPrice = "50",
        isLoading = false,
        selectedDuration = 0,
        onClickListItem = {},
        buttonEnabled = false
    )
}
