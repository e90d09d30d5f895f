/*
 * Draws a vertical radio list with one row per subscription product, spaced 8 dp apart, and passes
 * taps up through onProductTapped while the caller's product decides which row is selected.
 */
package no.mellalin.app.onboarding.chooseplan.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.dna.components.molecules.buttons.radio.RadioRowButton
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme

@Composable
internal fun ChoosePlanProductList(
    products: List<SubscriptionProduct>,
    product: SubscriptionProduct?,
    onProductTapped: (SubscriptionProduct) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        products.forEach { item ->
            val label = item.getDataString()
            // currentPrice fills price and userPrice fills discountedPrice, both as their toString
            // text.
            val sub = item.currentPrice.toString()
            val supplemental = item.userPrice.toString()
            // Compared with equals, so a null product leaves every row unselected.
            val isSelected = product == item
            RadioRowButton(
                title = label,
                price = sub,
                discountedPrice = supplemental,
                selected = isSelected,
            ) {
                // No selection is kept here; the caller must pass the tapped item back as product.
                onProductTapped(item)
            }
        }
    }
}

@Preview
@Composable
private fun ChoosePlanProductListPreview() {
    MycallTheme {
    }
}
