/*
 * Moshi-decoded JSON model holding the country of a residence permit.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResidencePermit(
    val country: String
)
