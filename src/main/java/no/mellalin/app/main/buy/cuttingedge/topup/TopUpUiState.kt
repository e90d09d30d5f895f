/*
 * Immutable screen state whose defaults describe the initial loading screen with no data or
 * selection.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

data class TopUpUiState(
    val isLoading: Boolean = true,
    val error: TopUpError? = null,
    val balance: Double? = null,
    val items: List<TopUpItem> = listOf(),
    val selectedItem: TopUpItem? = null,
    val retryViewEffect: TopUpViewEffect? = null
)
