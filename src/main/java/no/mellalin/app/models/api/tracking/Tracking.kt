/*
 * Groups an order's tracking data, from status and payment through channel and platform, with its
 * Product list; each field is nullable and must be passed.
 */
package no.mellalin.app.models.api.tracking

data class Tracking(
    val httpStatus: String?,
    val orderStatus: Int?,
    val orderType: String?,
    val brand: String?,
    val paymentType: String?,
    val newCustomer: Boolean?,
    val products: List<Product>?,
    val identity: String?,
    val channel: String?,
    val source: String?,
    val platform: String?,
    val version: String?
)
