/*
 * Carries fields read from an identity document; each is a nullable String, so absent or null JSON
 * values parse without error.
 */
package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Dates arrive as raw strings and are not parsed or checked here, so callers must handle their
 * format.
 */
@JsonClass(generateAdapter = true)
data class IxsafenDocumentReportData(
        val address: String?,
        val addressLines: String?,
        val categorisation: String?,
        val dateOfBirth: String?,
        val dateOfExpiry: String?,
        val dateOfIssue: String?,
        val documentIssuer: String?,
        val documentNumber: String?,
        val documentType: String?,
        val drivingLicenceInformation: String?,
        val firstName: String?,
        val gender: String?,
        val issuingCountry: String?,
        val issuingState: String?,
        val lastName: String?,
        val mrzLines: String?,
        val nationality: String?,
        val personalNumber: String?
)
