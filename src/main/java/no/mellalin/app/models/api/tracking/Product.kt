/*
 * Describes one product in a tracking event; every field is nullable and has no default, so each
 * must be passed, possibly as null.
 */
package no.mellalin.app.models.api.tracking

data class Product(
    val productId: Int?,
    val productName: String?,
    val variant: String?,
    val addon: String?,
    val price: Double?,
    val duration: String?,
    val coupon: String?,
    val category: String?,
    val category1: String?,
    val category2: String?,
    val category3: String?,
    val category4: String?,
    val category5: String?
)
