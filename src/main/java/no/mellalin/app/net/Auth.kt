/*
 * Answers whether a stored, still-valid token exists; a missing token gives false, and an invalid
 * one logs its expiry and gives false.
 */
package no.mellalin.app.net

import no.mellalin.app.models.Token
import no.mellalin.app.storage.Storage
import timber.log.Timber

object Auth {
    fun isSignedIn(): Boolean {
        return (Storage.getStoredToken()?.let { token ->
            if (token.isValid()) {
                true
            } else {
                Timber.d("Token is not valid %s", token.accessTokenExpires)
                false
            }
        } ?: false)
    }
}
