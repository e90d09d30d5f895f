/*
 * Holds an encrypted access and refresh token pair with their expiry strings, decrypting on
 * demand, and counts as valid only with a non-empty access token whose expiry DateUtil reports as
 * in the future.
 */
package no.mellalin.app.models

import no.mellalin.app.crypto.Crypto
import no.mellalin.app.utils.DateUtil

data class Token(
    var id: Long = 0,
    var accessToken: String? = "",
    var accessTokenExpires: String? = "",
    var refreshToken: String? = "",
    var refreshTokenExpires: String? = "",
    var scopeValue: String? = "",
    var subscriberIDHash: String? = "",

    var REQUIRESMFA: Boolean// Requires multi-factor authentication
) {
    
    /**
     * Decrypts on every read through a new Crypto instance; nothing is cached.
     */
    val decryptedAccessToken: String? get() = Crypto().decodeBase64AndDecrypt(accessToken)

    val decryptedRefreshToken: String? get() = Crypto().decodeBase64AndDecrypt(refreshToken)

    /**
     * Check that an access token is present and has not expired
     */
    fun isValid(): Boolean {
        return !(accessToken == null || accessToken!!.isEmpty() || accessTokenExpires == null || accessTokenExpires!!.isEmpty() || DateUtil.isInFuture(accessTokenExpires!!).not())
    }

    fun valid() = isValid()
}
