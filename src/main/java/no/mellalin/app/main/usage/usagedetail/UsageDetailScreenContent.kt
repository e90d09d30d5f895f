/*
 * Builds the usage detail screen as one scrollable column inside a loading container: the usage
 * cards come first, then a stack of action buttons. The number of usages decides the card layout.
 * More than one usage is grouped into a single card with a summary header, and exactly one gets
 * its own card. The buttons come from the caller's list, and a tap hands the button back through
 * the navigation callback. Three previews render a single usage, the full mock list and a prepaid
 * usage.
 */
package no.mellalin.app.main.usage.usagedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.usage.components.CardMiddleContent
import no.mellalin.app.main.usage.components.McUsageCard
import no.mellalin.app.main.usage.components.UsageDetailsCardContent
import no.mellalin.app.main.usage.model.UsageGrouped
import no.mellalin.app.main.usage.model.usageMock
import no.mellalin.app.main.usage.model.usagePrepaidMock
import no.mellalin.app.models.Usage
import no.mellalin.app.ui.components.MycallLoadingContainer
import no.mellalin.app.ui.theme.Margin

@Composable
fun UsageDetailScreenContent(
    isDataInProgress: Boolean,
    usageList: List<Usage>,
    auxOpsItemsList: List<UsageScreenButton>,
    onNavigateToDestination: (UsageScreenButton) -> Unit = {},
) {
    MycallLoadingContainer(isLoading = isDataInProgress) {
        // Padding comes after verticalScroll, so the margins belong to the scrolled content and
        // move with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = Margin.toolbarToContent),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A size of 2 or more takes the grouped card. A size of 1 takes the standalone card.
            // An empty list makes firstOrNull return null, so no card is drawn and only the
            // buttons remain.
            if (usageList.size > 1) {
                NestedCardContent(usageList)
            } else {
                usageList.firstOrNull()?.let { StandAloneCard(it) }
            }
            // distinctBy keeps the first button with each name in list order, so
            // listOf(BUY_PRODUCTS, BUY_PRODUCTS) draws one button.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One button per distinct button name
                auxOpsItemsList.distinctBy { it.name }.forEach {
                    UsageDetailButton(it, onNavigateToDestination)
                }
            }
        }
    }
}

/**
 * Draws the summary header from all usages together, then one detail row per usage inside the same
 * card.
 */
@Composable
fun NestedCardContent(usageList: List<Usage>) {
    McUsageCard {
        CardMiddleContent(usageGrouped = UsageGrouped(usageList))

        // The sort is stable, so usages with equal isUnlimited values keep the caller's order.
        // Descending order works because true sorts above false.
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Unlimited usages first
            usageList.sortedByDescending { it.isUnlimited }.forEach { usage ->
                UsageDetailsCardContent(usage = usage)
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun SingleCardPreview() {
    // take(1) leaves one usage, so this preview shows the standalone card.
    UsageDetailScreenContent(
        isDataInProgress = false,
        usageList = usageMock().take(1),
        auxOpsItemsList = listOf(
            UsageScreenButton.BUY_PRODUCTS,
        ),
    )
}

@Composable
@Preview(showBackground = true)
private fun MultipleCardsPreview() {
    UsageDetailScreenContent(
        isDataInProgress = false,
        usageList = usageMock(),
        auxOpsItemsList = listOf(
            UsageScreenButton.BUY_PRODUCTS,
        ),
    )
}

@Composable
@Preview(showBackground = true)
private fun PrepaidPreview() {
    // One prepaid usage takes the standalone card path, with three distinct buttons below it.
    UsageDetailScreenContent(
        isDataInProgress = false,
        usageList = listOf(usagePrepaidMock()),
        auxOpsItemsList = listOf(
            UsageScreenButton.FILL_BALANCE,
            UsageScreenButton.ACTIVATE_VOUCHER,
            UsageScreenButton.BUY_PRODUCTS,
        ),
    )
}
