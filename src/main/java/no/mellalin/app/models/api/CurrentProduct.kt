/*
 * Holds Moshi-mapped product fields as strings. The two helpers return 0 only for a null ID, and
 * any other value must parse as an Int.
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json

class CurrentProduct(
    @Json(name = "PRODUCT_ID") var productId: String? = "",
    @Json(name = "SUBSCRIBER_PRODUCT_ID") var subscriberProductId: String? = "",
    @Json(name = "IS_SUBSCRIPTION_PRODUCT") var isSubscriptionProduct: String? = "",
    @Json(name = "CAN_DELETE") var canDelete: String? = ""
) {
    fun getSubscriberProductIdInt(): Int = subscriberProductId?.toInt() ?: 0
    fun getProductIdInt(): Int = productId?.toInt() ?: 0
}
