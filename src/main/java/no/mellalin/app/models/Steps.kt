/*
 * Moshi-decoded JSON model pairing the document step with the face step.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Steps(
    val document: Document,
    val face: Face
)
