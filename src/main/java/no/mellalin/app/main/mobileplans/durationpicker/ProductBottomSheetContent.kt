/*
 * Bottom-sheet body for picking a plan duration, placing a title, a horizontal plan list, an
 * optional monthly-repeat checkbox, a price cell and an action button in one centered column.
 * Loading state and the shared isRecurringPurchase state are read together across these parts:
 * loading swaps the list for a skeleton and disables the button, and the recurring value feeds the
 * list's offer flag, the price cell and the button label.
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
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList

import no.mellalin.app.R
import no.mellalin.app.main.mobileplans.MobilePlanRenderModel
import no.mellalin.app.main.mobileplans.components.PriceCellViewAdvanced
import no.mellalin.app.main.mobileplans.components.HorizontalListView
import no.mellalin.app.main.mobileplans.components.DurationsListViewSkeletonLoading
import no.mellalin.app.main.mobileplans.product.RepeatMonthlyCheckView
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * isRecurringPurchase is read here by value and passed whole to RepeatMonthlyCheckView, so the
 * caller owns it and should hold it across recompositions, as the preview does with remember.
 */
@Composable
fun ProductBottomSheetContent(data: List<MobilePlanRenderModel>,
                               index: Int,
                               hasDiscount: Boolean = false,
                               discountedPrice: String,
                              isLoading: Boolean,
                              listIndex: Int,
                              showRepeatMonthly: Boolean,
                              isRecurringPurchase: MutableState<Boolean>,
                              recurringEnabled: Boolean,
                              onDurationSelected: (index: Int) -> Unit = {},
                              onButtonClick: () -> Unit = {}
                              ){

    Column(
        modifier = Modifier
            .background(mycallColor().white)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Center, // place content in the center
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "Data", style = mycallTextStyle.titleExtraLarge)
        Spacer(modifier = Modifier.height(12.dp))

        // While loading, the skeleton replaces the list, so onDurationSelected cannot fire.
        if (isLoading) {
            DurationsListViewSkeletonLoading()
        } else {
            // hasOffer is true only when both recurringEnabled and the current recurring value are
            // true; for example, recurringEnabled false with the box ticked still yields false.
            // listIndex, not index, sets the selection here.
            HorizontalListView(selectedIndex = listIndex, mobilePlans= data,  hasOffer= recurringEnabled && isRecurringPurchase.value, onDurationSelected)
        }

        Spacer(modifier = Modifier.height(12.dp))

        // showRepeatMonthly gates the whole view and is also forwarded to it, so inside it that
        // flag is always true when shown.
        if (showRepeatMonthly) {
            RepeatMonthlyCheckView(isRecurringPurchase, showRepeatMonthly)
        }

        Spacer(modifier = Modifier.height(12.dp))
        // index, not listIndex, goes to the price cell, with the recurring value read at this
        // composition.
        PriceCellViewAdvanced(index, hasDiscount, discountedPrice, isRecurringPurchase.value)
        // enabled is the inverse of isLoading, so clicks reach onButtonClick only after loading
        // ends.
        Button(
            onClick = {
                onButtonClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 42.dp, end = 42.dp, top = 12.dp, bottom = 24.dp),
            enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = mycallColor().lightGreen
            )
        ) {
            // Reading isRecurringPurchase.value here makes the label recompose when that state
            // changes.
            val text = if (isRecurringPurchase.value) stringResource(R.string.subscription_card_change_subscription) else stringResource(R.string.order_txt_normal_case)
            Text(
                text = text,
                modifier =Modifier.padding(3.dp),
                color = mycallColor().textBlack,
                style = mycallTextStyle.buttonMediumNormal
            )
        }
    }

}


@Preview
@Composable
private fun Preview(){
    // recurringEnabled false keeps hasOffer false in this preview whatever the checkbox holds.
    ProductBottomSheetContent(
        data = emptyList(),
        index = 123,
        hasDiscount = false,
        discountedPrice = "500",
        isLoading = false,
        listIndex = 1,
        showRepeatMonthly = true,
        isRecurringPurchase = remember { mutableStateOf(false) },
        recurringEnabled = false
    )
}
