/*
 * Immutable snapshot of the BankID screen; the view model replaces it with copies that change
 * single fields.
 */
package no.mellalin.app.authentication.bankid

import no.mellalin.app.models.authentication.AuthStatusResponse

data class BankIDViewState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val isLoggingIn: Boolean = false,
    val authId: String? = null,
    val bankIDUrl: String? = null,
    val status: AuthStatusResponse? = null
)
