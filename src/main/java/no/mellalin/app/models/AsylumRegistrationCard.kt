/*
 * Holds a country string, with a JSON adapter generated by Moshi.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AsylumRegistrationCard(val country: String)
