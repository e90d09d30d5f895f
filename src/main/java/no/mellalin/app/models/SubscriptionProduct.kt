/*
 * Models one subscription product with its prices, flags, descriptions and component lists, and
 * turns its GPRS component's amount into a display string.
 */
package no.mellalin.app.models

data class SubscriptionProduct(
    val productId: Int,
    val productOptionId: Int?,
    val subscriptionTypeName: String,
    val productDesc: String,
    val productDescInternal: String,
    val productDescNopp: String,
    val currentPrice: Int,
    val userPrice: Int,
    val subIsVisible: Int,
    val productType: String,
    val productOrder: Int,
    val productStatus: Int,
    val productCategory: String,
    val productGroupId: Int?,
    val productGroup: String,
    val productPicture: String?,
    val countryCode: String,
    val includedCountries: String,
    val kontantVisible: Boolean,
    val baseProduct: Int,
    val productComponents: List<SubscriptionProductComponent>,
    val productExtras: List<SubscriptionProductExtra>?,
    val seoLinkTitle: String,
    val seoLink: String
) {
    // Formats the amount of the data ("GPRS") component, shown in whole GB from 1000 upwards
    fun getDataString(): String {
        // first throws NoSuchElementException when no component has counterType GPRS, so this is
        // only callable on products that have a data component.
        val dataComponent = productComponents.first { it.counterType == "GPRS" }
        val dataAmount = dataComponent.counterAmount
        return if (dataAmount >= 1000) {
            // Integer division drops the remainder: 1500 gives "1 GB", while 999 falls through to
            // the component's own unit name.
            val gb = dataAmount / 1000
            "$gb GB"
        } else {
            "$dataAmount ${dataComponent.unitName}"
        }
    }

    companion object
}
