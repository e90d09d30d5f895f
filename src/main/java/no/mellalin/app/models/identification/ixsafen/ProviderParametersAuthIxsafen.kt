/*
 * Holds the identification request settings as nullable strings, so Moshi accepts any missing or
 * null key here.
 */
package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Flag-like fields such as forceCrossDevice and dates such as dateOfBirth stay raw strings.
 */
@JsonClass(generateAdapter = true)
data class ProviderParametersAuthIxsafen(
    val additionalReportInfo: String?,
    val address: String?,
    val allowedDocumentCountries: String?,
    val allowedDocumentTypes: String?,
    val countryOfResidence: String?,
    val dateOfBirth: String?,
    val email: String?,
    val firstName: String?,
    val forceCrossDevice: String?,
    val forceMobileDocumentCapture: String?,
    val lastName: String?,
    val referrerUrlPatternForSdk: String?,
    val report: String?,
    val uiLocale: String?
)
