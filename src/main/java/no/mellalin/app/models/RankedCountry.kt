package no.mellalin.app.models

import no.mellalin.app.utils.CountryUtil

/**
 * Both fields are nullable, so callers must handle a missing code or rank.
 */
data class RankedCountry (
    val countryCode: String?,
    val iddRank: Int?
) {
    /**
     * Display name of the country code in the default locale.
     */
    val countryName: String
        get() = CountryUtil.countryCodeToName(countryCode.orEmpty())
}
