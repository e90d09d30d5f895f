/*
 * Holds one GeoNorway lookup result, with Moshi mapping its Norwegian JSON keys, and
 * Address.fromGeoNorwayAddress converts it.
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoNorwayAddress(
    @Json(name = "adressetekst") val street: String,
    @Json(name = "poststed") val city: String,
    @Json(name = "postnummer") val postalCode: String,
    @Json(name = "adressekode") val addressCode: Int?
)
