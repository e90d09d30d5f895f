/*
 * Maps a Throwable to the string resource id of an error message. Network and response errors are
 * checked first, then login errors, and anything unmatched falls back to error_generic.
 */
package no.mellalin.app.main.mobileplanproduct

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import no.mellalin.app.R
import no.mellalin.app.network.util.AuthException
import no.mellalin.app.network.util.ResponseException

object StatusTexts {
    fun textFor(error: Throwable): Int {
        return checkNetworkErrors(error) ?: (checkAuthErrors(error) ?: R.string.error_generic)
    }

    /**
     * Returns null for non-auth errors so textFor() can fall through; IncorrectFormat maps to the
     * generic message.
     */
    private fun checkAuthErrors(error: Throwable) = when (error) {
        is AuthException.IncorrectFormat -> R.string.error_generic
        is AuthException.WrongOnetimeOrPassword -> R.string.error_login_onetime
        is AuthException.WrongUsernameOrPassword -> R.string.error_login
        else -> null
    }

    /**
     * Timeouts, unknown hosts and server errors get their own messages, the listed client-side
     * response errors share the generic one, and other throwables give null.
     */
    private fun checkNetworkErrors(error: Throwable): Int? = when (error) {
        is SocketTimeoutException -> R.string.error_network_lost
        is UnknownHostException -> R.string.error_network
        is ResponseException.ServerError -> R.string.error_server
        is ResponseException.Forbidden,
        is ResponseException.BadRequest,
        is ResponseException.NoData,
        is ResponseException.CannotParse,
        is ResponseException.Unauthorized,
        is ResponseException.Conflict,
        is ResponseException.Unknown-> R.string.error_generic
        else -> null
    }
}
