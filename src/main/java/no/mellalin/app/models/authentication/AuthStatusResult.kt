/*
 * Serializable result holding an optional auth id, status, error code and user-exit flag; every
 * field has a default value.
 */
package no.mellalin.app.models.authentication

import kotlinx.serialization.Serializable

@Serializable
data class AuthStatusResult(
    val authId: String? = null,
    val status: AuthStatusResponse? = null,
    val error: Int? = null,
    val userExited: Boolean = false
)
