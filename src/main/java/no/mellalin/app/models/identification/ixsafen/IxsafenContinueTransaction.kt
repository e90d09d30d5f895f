package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * checksCleared is a String here, unlike IxsafenAuth's Boolean checksClear.
 */
@JsonClass(generateAdapter = true)
data class IxsafenContinueTransaction(
        val checksCleared: String?
)
