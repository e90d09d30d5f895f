/*
 * Completion payload with a required document report and an optional score; parsing fails if the
 * report is missing.
 */
package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxsafenCompletionData(
    val documentReportData: IxsafenDocumentReportData,
    val facialSimilarityScore: Double?
)
