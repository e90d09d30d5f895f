/*
 * Holds a SIM's identifiers, which Moshi maps from the upper-case JSON keys SIM, PIN and PUK.
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json

data class SimInfo(
    var id: Long = 0,
    @Json(name = "SIM") val sim: String,
    @Json(name = "PIN") val pin: String,
    @Json(name = "PUK") val puk: String
)
