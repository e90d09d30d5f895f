/*
 * Holds the one-off effects the identification screen reacts to, such as navigation.
 */
package no.mellalin.app.onboarding.identification

sealed interface IdentificationViewEffects {
    data object NavigateToIxsafenOrBankId : IdentificationViewEffects
}
