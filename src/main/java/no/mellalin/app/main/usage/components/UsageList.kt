/*
 * Shows usage as a vertically scrolling column that has three states: placeholder cards while
 * loading, an empty-products prompt when there is nothing to show, and otherwise one card per
 * grouped usage entry. Every user action leaves through the single onUsageClick callback. The
 * empty prompt turns its click into a BuyProduct event, and the cards get the callback directly.
 * The previews render the normal and loading states in default, dark and brand variants on a
 * lavender surface.
 */
package no.mellalin.app.main.usage.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.subscription.components.content.EmptyProductsContent
import no.mellalin.app.main.usage.model.BuyProduct
import no.mellalin.app.main.usage.model.UsageClickEvent
import no.mellalin.app.main.usage.model.UsageGrouped
import no.mellalin.app.main.usage.model.usageGroupedMock
import no.mellalin.app.ui.theme.Margin
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun UsageList(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    usageGroupedList: List<UsageGrouped>,
    isPrepaid: Boolean,
    onUsageClick: (UsageClickEvent) -> Unit = { }
) {
    val scrollState = rememberScrollState()

    // Scrolling is turned off while loading, so the fixed placeholder stack stays still until real
    // content arrives.
    Column(
        modifier = modifier
            .verticalScroll(
                state = scrollState,
                enabled = !isLoading
            )
            .padding(horizontal = 16.dp, vertical = Margin.toolbarToContent),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Loading is checked first, so a non-empty list still shows only placeholders while
        // isLoading is true; LoadingPreview depends on this when it passes mock data.
        if (isLoading) {
            // The placeholder count is fixed at five and does not depend on how many groups later
            // arrive.
            repeat(5) {
                UsageCardPlaceholder()
            }
        } else if (usageGroupedList.isEmpty()) {
            EmptyProductsContent {
                // The empty state sends no data of its own, only the BuyProduct event, so the
                // caller decides where buying leads.
                onUsageClick(BuyProduct)
            }
        } else {
            usageGroupedList.forEach {
                // showDetails follows isPrepaid, so postpaid users see every card without its
                // details.
                UsageCardContent(
                    usageGrouped = it,
                    showDetails = isPrepaid,
                    onUsageClick = onUsageClick
                )
            }
        }
    }
}

@Preview(name = "Normal state")
@Preview(name = "Normal state dark", uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "Normal state brand", group = Group.BRAND)
@Preview(
    name = "Normal state brand dark",
    group = Group.BRAND,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun Preview() {
    Surface(color = mycallColor().lavender) {
        UsageList(
            isLoading = false, usageGroupedList = usageGroupedMock(), isPrepaid = true
        )
    }
}

@Preview(name = "Loading state")
@Preview(name = "Loading state dark", uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "Loading state brand", group = Group.BRAND)
@Preview(
    name = "Loading state brand dark",
    group = Group.BRAND,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun LoadingPreview() {
    Surface(color = mycallColor().lavender) {
        UsageList(
            isLoading = true, usageGroupedList = usageGroupedMock(), isPrepaid = true
        )
    }
}
