/*
 * Holds the innermost ixsafen parameters of a token, reached through
 * providerParameters.auth.ixsafen.
 */
package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Each field is a nullable String, so absent or null keys become null instead of failing the
 * parse.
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
