/*
 * Holds onboarding identification progress; both fields stay null until set.
 */
package no.mellalin.app.onboarding

import no.mellalin.app.models.authentication.AuthStatusResponse

data class IdentificationState(
    val authIdUUID: String? = null,
    val authResponse: AuthStatusResponse? = null
)
