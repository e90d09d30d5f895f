/*
 * Holds the output of a completed check: document report data and an optional face similarity
 * score.
 */
package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * documentReportData is required, so the Moshi adapter throws if it is absent or null.
 */
@JsonClass(generateAdapter = true)
data class IxsafenCompletionData(
        val documentReportData: IxsafenDocumentReportData,
        val facialSimilarityScore: Double?
)
