/*
 * Moshi-decoded JSON model wrapping the document and face steps.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDKSettings(
    val steps: Steps
)
