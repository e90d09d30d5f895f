/*
 * One-off outcomes from the BankID view model; each one makes the activity return a result and
 * finish.
 */
package no.mellalin.app.authentication.bankid

sealed interface BankIDViewEffects {
    data class BankIDLoginFailedGeneric(
        val message: Int
    ) : BankIDViewEffects

    data object SignInSuccess : BankIDViewEffects

    data object BankIDLoginAborted : BankIDViewEffects
}
