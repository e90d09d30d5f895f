/*
 * Draws the buy screen's one-click purchase buttons in a full-width column spaced 10dp apart, and
 * passes isLoading on to LoadingContainer, which wraps the column.
 */
package no.mellalin.app.main.buy.cuttingedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import no.mellalin.app.models.OneClickProduct
import no.mellalin.app.ui.components.LoadingContainer

/**
 * One cell per one-click product, in list order; a tap reports the product's position in
 * quickBuyList.
 */
@Composable
fun QuickBuyList(
    quickBuyList: List<OneClickProduct>,
    isLoading: Boolean,
    onQuickBuyClick: (index: Int) -> Unit = {}
) {
    // Read once per composition and handed to oneClickBuyTitle, which needs a Context to build
    // each button's text.
    val context = LocalContext.current
    LoadingContainer(isLoading = isLoading) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Only the position goes to onQuickBuyClick, so the caller must look it up in the same
            // list it passed in; a tap on the third cell reports 2.
            quickBuyList.forEachIndexed { index, product ->
                QuickBuyCell(
                    buttonTitle = product.oneClickBuyTitle(context),
                    onClick = { onQuickBuyClick(index) }
                )
            }
        }
    }
}
