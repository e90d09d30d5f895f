package no.mellalin.app.models

/**
 * Both fields are nullable, so callers must handle a missing code or rank.
 */
data class RankedCountry (
    val countryCode: String?,
    val iddRank: Int?
)
