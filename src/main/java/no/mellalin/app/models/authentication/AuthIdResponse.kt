/*
 * A Moshi-parsed response with a status and the id read from the JSON key authIdUUID.
 */
package no.mellalin.app.models.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthIdResponse(
    val status: Int,
    @Json(name = "authIdUUID")
    val authId: String
)
