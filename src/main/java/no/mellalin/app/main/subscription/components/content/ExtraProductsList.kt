/*
 * Shows a vertical column of user products. Each product gets its own McCard with
 * ExtraProductContent inside, and every card receives the same tap callback unchanged.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McCard
import no.mellalin.app.models.api.userproduct.UserProduct

@Composable
fun ExtraProductsList(
    list: List<UserProduct>?,
    onClickPackageItem: (userProduct: UserProduct) -> Unit = {},
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null list draws an empty column instead of failing, just like an empty list.
        if (list!=null)
            for (product in list) {
                McCard {
                    ExtraProductContent(product, onClickPackageItem)
                }
                // The spacer follows every card, including the last, so 20 dp of space sits below
                // the final item.
                Spacer(Modifier.height(20.dp))
            }
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders a single-item list so the card and its trailing spacer show in the preview.
    ExtraProductsList(listOf(mockUserProduct))
}
