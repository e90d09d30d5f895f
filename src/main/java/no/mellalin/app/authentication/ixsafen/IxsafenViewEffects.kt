/*
 * Closed set of four outcomes, so a when over it can be exhaustive without else.
 */
package no.mellalin.app.authentication.ixsafen

import androidx.annotation.StringRes

sealed interface IxsafenViewEffects {
    /**
     * Both failure variants carry a string resource id, not display text.
     */
    data class Failure(
        @StringRes val message: Int
    ) : IxsafenViewEffects

    data class FailureGeneric(
        @StringRes val message: Int
    ): IxsafenViewEffects

    data object Success : IxsafenViewEffects

    data object Aborted : IxsafenViewEffects
}
