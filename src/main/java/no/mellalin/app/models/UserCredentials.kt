/*
 * Holds a user id and password in encrypted Base64 form and decrypts each one with a new Crypto on
 * every read, and isValid requires both decrypted values to be non-empty.
 */
package no.mellalin.app.models

import no.mellalin.app.crypto.Crypto

data class UserCredentials(
    var id: Long = 0,
    val encryptedUserId: String?,
    val encryptedPassword: String?) {

    val userId: String
        get() = Crypto().decodeBase64AndDecrypt(this.encryptedUserId)

    val password: String
        get() = Crypto().decodeBase64AndDecrypt(this.encryptedPassword)

    fun isValid(): Boolean {
        return userId.isNotEmpty() && password.isNotEmpty()
    }

}
