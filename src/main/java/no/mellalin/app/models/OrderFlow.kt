/*
 * Moshi model holding a version string and an integer expiry time.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderFlow(val version: String, val expiryTime: Int)
