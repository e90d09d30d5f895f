/*
 * Holds an order reply with string flags: the order is fine only when ORDER_IN_ERROR is "0", and
 * payment is needed only when PAYMENT_REQUIRED is "1".
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json

class OrderResponse(
    @Json(name = "PURCHASE_ORDER_ID") val orderId: String,
    @Json(name = "ORDER_IN_ERROR") val orderInError: String,
    @Json(name = "PAYMENT_REQUIRED") val paymentRequiredRaw: String?) {
    fun orderOk(): Boolean = orderInError == "0"
    fun paymentRequired(): Boolean = paymentRequiredRaw == "1"
}
