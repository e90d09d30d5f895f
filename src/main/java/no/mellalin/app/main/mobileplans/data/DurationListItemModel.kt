/*
 * Holds one duration option as display strings, with an optional discounted price.
 */
package no.mellalin.app.main.mobileplans.data

data class DurationListItemModel(
    val amount: String,
    val unit: String,
    val price: String,
    val isDiscounted: Boolean = false,
    val discountedPrice: String
)
