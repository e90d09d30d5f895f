/*
 * Immutable snapshot of the buy screen's data, whose defaults describe the first load: empty
 * lists, isLoading true, quick-buy not loading, no error.
 */
package no.mellalin.app.main.buy.cuttingedge

import no.mellalin.app.models.OneClickProduct

data class BuyScreenUIState(
    val buyItemsList: List<BuyListButtonModel> = emptyList(),
    val auxOpsItemsList: List<AuxiliaryOperationsItem> = emptyList(),
    val quickBuyList: List<OneClickProduct> = emptyList(),
    val isPrepaid: Boolean = false,
    val isLoading: Boolean = true,
    val isLoadingQuickBuy: Boolean = false,
    val error: String? = null
)
