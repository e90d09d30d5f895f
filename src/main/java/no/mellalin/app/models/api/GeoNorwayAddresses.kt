/*
 * Moshi wrapper for the "adresser" list of GeoNorway address results.
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoNorwayAddresses(
    @Json(name = "adresser") val addresses: List<GeoNorwayAddress>
)
