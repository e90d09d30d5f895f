/*
 * Groups error messages by check stage, each stage as its own nullable list of strings.
 */
package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Any list may be null or empty.
 */
@JsonClass(generateAdapter = true)
data class IxsafenErrorData(
        val documentErrors: List<String>?,
        val documentValidationErrors: List<String>?,
        val facialSimilarityErrors: List<String>?,
        val sdkError: List<String>?
)
