/*
 * Compose design-time preview of the top-up screen, fed with six mock amounts and local selection
 * state.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TopUpScreenContentPreview() {
    val amounts = listOf(50, 100, 200, 300, 400, 500)
    val items = amounts.map { MockAmount(it) }
    // remember keeps the selection across recompositions, and it starts on the first item, 50.
    var selectedItem by remember { mutableStateOf<TopUpItem>(items.first()) }
    val uiState = TopUpUiState(
        isLoading = false,
        balance = 1337.0,
        items = items,
        selectedItem = selectedItem
    )
    // Only AmountSelected updates the selection, which rebuilds uiState on recomposition, and
    // other events are ignored.
    TopUpScreenContent(uiState) {
        if (it is AmountSelected) {
            selectedItem = it.product
        }
    }
}
