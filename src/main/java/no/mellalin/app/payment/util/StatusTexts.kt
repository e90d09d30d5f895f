/*
 * Turns an Error into a string resource id, and then into user-facing text either through a
 * Context or inside a composable. Both text builders put the contextual description first, then a
 * space, then the error text. errorCode builds a label from a UI code and the error's numeric
 * code.
 */
package no.mellalin.app.payment.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mellalin.app.R
import no.mellalin.app.payment.network.Error
import no.mellalin.app.payment.network.NetworkError

object StatusTexts {
    /**
     * LostConnection, CannotParse and any Error without its own branch fall to the generic text.
     */
    fun textFor(error: Error): Int = when (error) {
        is NetworkError.NoInternet -> R.string.error_no_internet
        is NetworkError.LostConnection -> R.string.error_generic_ocmc
        is NetworkError.ServerError -> R.string.error_server
        is NetworkError.CannotParse -> R.string.error_generic_ocmc

        is Error.PaymentMethodNotSupported -> R.string.error_method_not_supported

        is NetworkError.Conflict -> R.string.error_conflict

        // 401 and 403 are access errors, every other code gets the generic text
        is NetworkError.Other ->
            if (error.code == 401 || error.code == 403) R.string.error_generic_access
            else R.string.error_generic_ocmc
        else -> R.string.error_generic_ocmc
    }

    fun textFor(error: Error, contextualDescription: Int, context: Context?): String =
        "${context?.getString(contextualDescription)} ${
            context?.getString(textFor(error))
        }"

    @Composable
    fun textFor(error: Error, contextualDescription: Int): String =
        "${stringResource(id = contextualDescription)} ${stringResource(id = textFor(error))}"

    /**
     * The second number is read only from NetworkError.Other. For example, uiCode 12 with code 500
     * gives "Feilkode: 12-500", and any other error or none gives "Feilkode: 12--1".
     */
    fun errorCode(uiCode: Int, error: Error? = null): String =
        "Feilkode: $uiCode-${(error as? NetworkError.Other)?.code ?: -1}"
}
