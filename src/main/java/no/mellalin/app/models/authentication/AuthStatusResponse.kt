/*
 * Serializable authentication status with a numeric status, session-validity flag, remaining time,
 * type and nullable info.
 */
package no.mellalin.app.models.authentication

import kotlinx.serialization.Serializable

@Serializable
data class AuthStatusResponse(
    val status: Int,
    val hasValidAuthIdSession: Boolean,
    val timeLeft: Double,
    val type: String,
    val info: AuthInfo?,
)
