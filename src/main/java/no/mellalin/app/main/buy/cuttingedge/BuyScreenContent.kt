/*
 * Draws the buy screen from one BuyScreenUIState inside a loading container. A full-size lavender
 * surface holds one scrolling column with three sections spaced 24dp apart: main buy buttons, then
 * auxiliary operations, then quick-buy products. Each section forwards clicks to its own
 * caller-supplied callback, and all three callbacks default to no-ops. Apart from the remembered
 * scroll position, the composable keeps no state of its own.
 */
package no.mellalin.app.main.buy.cuttingedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.models.OneClickMockProducts
import no.mellalin.app.ui.components.MycallLoadingContainer
import no.mellalin.app.ui.theme.Margin
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun BuyScreenContent(
    uiState: BuyScreenUIState,
    onQuickBuyClick: (oneClickProdId: Int) -> Unit = {},
    onAuxiliaryOperationsItemClick: (chosenId: AuxiliaryOperationsItem) -> Unit = {},
    onMainBuyListItemClick: (model: BuyListButtonModel) -> Unit = {}
) {

    val state = uiState

    MycallLoadingContainer(isLoading = state.isLoading) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = mycallColor().lavender
        ) {
            // Padding comes before verticalScroll in the chain, so the insets sit outside the
            // scrolling area.
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = Margin.toolbarToContent
                )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {

                // distinctBy keeps the first item seen for each name and runs before sorting.
                // sortedBy is stable, so buttons with equal rank keep their list order: ranks 1,
                // 2, 2 render as packages, data, then international minutes.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {

                    // One button per name, ordered by rank
                    state.buyItemsList.distinctBy { it.name }
                        .sortedBy { it.rank }
                        .forEach { item ->
                            BuyListButton(item, { onMainBuyListItemClick(it) })
                        }
                }

                AuxiliaryOperationsList(
                    uiState.auxOpsItemsList,
                    onAuxiliaryOperationsItemClick
                )

                // Takes its own loading flag, so quick-buy can show loading while the rest of the
                // screen is ready.
                QuickBuyList(
                    state.quickBuyList,
                    state.isLoadingQuickBuy,
                    onQuickBuyClick
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Two sample buttons share rank 2 to exercise the stable ordering.
    val uiModels = listOf(
        BuyListButtonModel(
            stringResource(id = R.string.buyscreen_view_packageproducts),
            null,
            null,
            1
        ),
        BuyListButtonModel(
            stringResource(id = R.string.buyscreen_view_data),
            null,
            null,
            2
        ),
        BuyListButtonModel(
            stringResource(id = R.string.buyscreen_view_internationalmin),
            null,
            null,
            2
        )
    )

    // Fields left out fall back to BuyScreenUIState defaults.
    BuyScreenContent(
        BuyScreenUIState(
            buyItemsList = uiModels,
            quickBuyList = listOf(OneClickMockProducts.euPlus1GB()),
            isLoading = false
        )
    )
}
