/*
 * Carries a group attribute's icon, included-country lists and feature flags, with @Json mapping
 * short JSON keys to longer property names.
 */
package no.mellalin.app.models

import com.squareup.moshi.Json

data class SubscriptionProductGroupAttribute(
    val groupIcon: String? = null,
    @Json(name = "incl") val includedCountriesLong: String? = null,
    @Json(name = "inclMain") val includedCountriesShort: String? = null,

    @Json(name = "rlah") val hasRoamLikeHome: Boolean? = null,
    @Json(name = "rolloverMin") val hasRolloverMin: Boolean? = null
)
