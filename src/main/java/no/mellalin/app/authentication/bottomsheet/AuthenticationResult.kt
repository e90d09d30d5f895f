package no.mellalin.app.authentication.bottomsheet

import no.mellalin.app.models.authentication.AuthStatusResult

/**
 * Result of an authentication.
 */
sealed class AuthenticationResult {
    /**
     * @property authId The authentication ID.
     * @property result The optional authentication status result.
     */
    data class Success(
        val authId: String,
        val result: AuthStatusResult? = null
    ) : AuthenticationResult()
}
