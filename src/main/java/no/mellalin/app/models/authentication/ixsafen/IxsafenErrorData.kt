/*
 * Groups error messages by source, one list per source.
 */
package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Each list may be null when its key is absent, which is distinct from an empty list.
 */
@JsonClass(generateAdapter = true)
data class IxsafenErrorData(
    val documentErrors: List<String>?,
    val documentValidationErrors: List<String>?,
    val facialSimilarityErrors: List<String>?,
    val sdkError: List<String>?
)
