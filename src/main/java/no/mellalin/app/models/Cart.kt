/*
 * Carries a version string and an integer expiry time, with a Moshi-generated adapter.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cart(val version: String,
                val expiryTime: Int
)
