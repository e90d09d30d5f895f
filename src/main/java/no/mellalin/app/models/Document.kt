/*
 * Moshi-generated JSON model holding one required Options value.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Document(
    val options: Options
)
