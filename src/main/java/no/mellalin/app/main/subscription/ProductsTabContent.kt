/*
 * Chooses what the products tab shows: an empty-state view when the list is null or has no items,
 * otherwise the product list wired to onProductClick.
 */
package no.mellalin.app.main.subscription

import androidx.compose.runtime.Composable
import no.mellalin.app.main.subscription.components.content.EmptyProductsContent
import no.mellalin.app.main.subscription.components.content.ExtraProductsList
import no.mellalin.app.models.api.userproduct.UserProduct

@Composable
fun ProductsTabContent(
    list: List<UserProduct>?,
    onProductClick: (UserProduct) -> Unit = {},
    onEmptyClick: () -> Unit = {}
) {
    if (list.isNullOrEmpty()) {
        // A tap on the empty view calls onEmptyClick.
        EmptyProductsContent { onEmptyClick() }
    } else {
        ExtraProductsList(list, onProductClick)
    }
}
