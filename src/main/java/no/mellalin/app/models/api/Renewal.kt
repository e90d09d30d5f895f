/*
 * Holds a renewal's id and product id, both required non-null strings.
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json

class Renewal(
    // SUBSCRIBER_RENEWAL_ID
    @Json(name = "SUBSCRIBER_RENEWAL_ID") val id: String,
    // PRODUCT_ID
    @Json(name = "PRODUCT_ID") val productId: String
)
