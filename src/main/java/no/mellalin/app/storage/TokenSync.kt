/*
 * Keeps the auth token and sign-in credentials in step between the app's own store, which holds
 * encrypted tokens, and NetworkStorage. syncTokenAndCredentials is the entry point. It compares
 * the two tokens and calls one of two private copy routines. One pushes the decrypted app token
 * and the first stored UserCredentials to NetworkStorage; the other encrypts the network token and
 * saves it with the network credentials through Storage. When both sides hold different tokens,
 * the app copy is pushed only if its access token expires later; otherwise the network copy is
 * pulled.
 */
package no.mellalin.app.storage

import io.objectbox.kotlin.boxFor

import no.mellalin.app.ObjectBox
import no.mellalin.app.crypto.Crypto
import no.mellalin.app.enums.SignInType
import no.mellalin.app.models.Token
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.utils.DateHelper

import timber.log.Timber

object TokenSync {

    fun syncTokenAndCredentials () {

        val storedToken = Storage.getStoredToken()
        val token = storedToken?.decryptedAccessToken
        val networkToken = NetworkStorage.token

        if (storedToken == null && networkToken == null) {
            println("TokenSync: No tokens stored, syncing nothing")
            return
        }

        else if (storedToken != null && networkToken == null) {
            println("TokenSync: syncTokenAndCredentialsToNetwork")
            syncTokenAndCredentialsToNetwork()
        }

        else if (storedToken == null && networkToken != null) {
            println("TokenSync: syncNetworkTokenAndCredentialsToApp")
            syncNetworkTokenAndCredentialsToApp()
        }

        // Execution also reaches this check after a one-sided copy above. The local variables
        // still hold the values read at the start, so the block below runs only when both sides
        // had a token from the start. Equal decrypted access tokens mean there is nothing to do.
        if (token == networkToken?.accessToken) {
            println("TokenSync: Same token both, no sync")
            return
        }

        // Both sides hold a token: the one that expires later wins
        if (storedToken != null && networkToken != null) {

            val dateFromAppInString = storedToken.accessTokenExpires
            val DateFromNetworkInString = networkToken.accessTokenExpires

            try {

                val appDate = if (dateFromAppInString != null) DateHelper.dateFromDateString(dateFromAppInString) else null
                val networkDate = if (DateFromNetworkInString != null) DateHelper.dateFromDateString(DateFromNetworkInString) else null

                println("appDate: $appDate")
                println("Date: $networkDate")

                // Example: an app expiry of 12:00 and a network expiry of 10:00 make
                // networkDate.before(appDate) true, so the app token is pushed. Equal dates, or a
                // missing date on either side, fall to the else branch, and the network token
                // wins. A parse failure is caught below, and nothing is synced.
                if (networkDate != null && appDate != null && networkDate.before(appDate)) {
                    println("TokenSync: syncTokenAndCredentialsToNetwork, date before")
                    syncTokenAndCredentialsToNetwork()
                } else {
                    println("TokenSync: syncNetworkTokenAndCredentialsToApp, date after")
                    syncNetworkTokenAndCredentialsToApp()
                }

            } catch (exception: Throwable) {

            }

        }


    }

    private fun syncNetworkTokenAndCredentialsToApp() {
        try {
            // This needs both a network token and network credentials; if either is missing,
            // nothing is written to the app.
            val networkToken = NetworkStorage.token ?: return
            val networkCredentials = NetworkStorage.credentials ?: return

            val crypto = Crypto()
            // When encryptAndBase64Encode returns null, the plain token is stored as it is.
            val encryptedAccessToken = crypto.encryptAndBase64Encode(networkToken.accessToken) ?: networkToken.accessToken
            val encryptedRefreshToken = crypto.encryptAndBase64Encode(networkToken.refreshToken) ?: networkToken.refreshToken

            val appToken =
                Token (
                    accessToken = encryptedAccessToken,
                    accessTokenExpires = networkToken.accessTokenExpires,

                    refreshToken = encryptedRefreshToken,
                    refreshTokenExpires = networkToken.refreshTokenExpires,

                    scopeValue = networkToken.scopeValue,
                    subscriberIDHash = networkToken.subscriberIDHash,
                    REQUIRESMFA = networkToken.requiresMFA
                )

            // The sign-in type is always recorded as SignInType.PASSWORD.
            Storage.saveCredentials(networkCredentials.userId, networkCredentials.password, appToken, SignInType.PASSWORD)

        } catch (exception: Throwable) {
            Timber.e("syncNetworkTokenAndCredentialsToApp(): $exception")
        }
    }

    private fun syncTokenAndCredentialsToNetwork() {
        val appToken = Storage.getStoredToken()
        // Only the first UserCredentials entry in ObjectBox is used, and an empty box leaves
        // credentials null.
        val credentials = ObjectBox.boxStore.boxFor<no.mellalin.app.models.UserCredentials>().all?.getOrNull(0)

        val tokenMissMatch = NetworkStorage.token?.accessToken != appToken?.decryptedAccessToken

        // When the network already holds the same access token, nothing is pushed, not even the
        // credentials.
        if (!tokenMissMatch) return

        appToken?.let {

            val networkToken =
                no.mellalin.app.network.models.Token (accessToken = it.decryptedAccessToken,
                    accessTokenExpires = it.accessTokenExpires,

                    refreshToken = it.decryptedRefreshToken,
                    refreshTokenExpires = it.refreshTokenExpires,

                    scopeValue = it.scopeValue,
                    subscriberIDHash = it.subscriberIDHash,
                    REQUIRESMFA = it.REQUIRESMFA
                )


            println("Syncing token to network")

            NetworkStorage.storeToken(networkToken)
        }

        // Credentials are pushed separately from the token, so they are sent even when no app
        // token is stored. Store errors are only logged.
        credentials?.let {
            try {
                val networkCredentials = no.mellalin.app.network.models.UserCredentials(it.userId, it.password)
                NetworkStorage.storeCredentials(networkCredentials)
            } catch (exception: Throwable) {
                Timber.e("syncTokenAndCredentialsToNetwork(): $exception")
            }
        }

    }


}
