/*
 * Wraps a single amount string for one product list entry.
 */
package no.mellalin.app.main.mobileplans.data

data class ProductListItemModel(
    val amount: String
)
