/*
 * Holds a single optional field; checksCleared is read as a string, not a Boolean.
 */
package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxsafenContinueTransaction(
    val checksCleared: String?
)
