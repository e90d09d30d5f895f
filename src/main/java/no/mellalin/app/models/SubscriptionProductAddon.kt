/*
 * Models an add-on within an add-on group, carrying prices, descriptions and components; unlike
 * SubscriptionProduct, its country fields may be null.
 */
package no.mellalin.app.models

data class SubscriptionProductAddon(
    val addonGroupId: Int,
    val addonGroupDesc: String,
    val productId: Int,
    val productOptionId: Int?,
    val productDesc: String,
    val productDescInternal: String,
    val currentPrice: Int,
    val userPrice: Int,
    val countryCode: String?,
    val includedCountries: String?,
    val productComponents: List<SubscriptionProductComponent>
)
