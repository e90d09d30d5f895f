/*
 * Moshi-decoded settings response: a status code plus the nested settings object.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings(
    val status: Int,
    val settings: SettingsSettings
)
