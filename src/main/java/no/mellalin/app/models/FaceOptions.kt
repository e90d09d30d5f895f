/*
 * Moshi-generated JSON model with one required requestedVariant string.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceOptions(
    val requestedVariant: String
)
