/*
 * Moshi model wrapping a list of strings under the key post.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortingDates(val post: List<String>)
