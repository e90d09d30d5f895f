/*
 * Moshi model of an authentication response: applicantId and sdkToken must be present, while the
 * check flag, completion data and error data may be null.
 */
package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxsafenAuth(
    val applicantId: String,
    val checksClear: Boolean?,
    val completionData: IxsafenCompletionData?,
    val errorData: IxsafenErrorData?,
    val sdkToken: String
)
