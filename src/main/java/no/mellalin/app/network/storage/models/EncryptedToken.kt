/*
 * A Room entity that stores a network Token. from() encrypts and Base64-encodes the access and
 * refresh tokens, and decrypted reverses this. The expiry strings, scope, subscriber hash and MFA
 * flag are stored as they are. Each conversion creates a fresh Crypto.
 */
package no.mellalin.app.network.storage.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import no.mellalin.app.network.crypto.Crypto
import no.mellalin.app.network.models.Token

/**
 * Room row of the network token. Access and refresh tokens are stored encrypted; a missing value
 * is stored as an empty string.
 */
@Entity
class EncryptedToken(
    @PrimaryKey val id: Long,
    val accessToken: String,
    val accessTokenExpires: String,
    val refreshToken: String,
    val refreshTokenExpires: String,
    val scopeValue: String?,
    val subscriberIDHash: String?,
    val REQUIRESMFA: Boolean
) {

    /**
     * Recomputed on every read: each access builds a new Crypto and decrypts both tokens again.
     */
    val decrypted: Token
        get() {
            val crypto = Crypto()
            // The arguments are positional in Token's constructor order, so both lists must keep
            // the same order.
            return Token(
                crypto.decodeBase64AndDecrypt(accessToken),
                accessTokenExpires,
                crypto.decodeBase64AndDecrypt(refreshToken),
                refreshTokenExpires,
                scopeValue,
                subscriberIDHash,
                REQUIRESMFA
            )
        }

    companion object {
        fun from(token: Token): EncryptedToken {
            val crypto = Crypto()
            // Every token gets id 0, so all stored tokens share one primary key.
            return EncryptedToken(
                0,
                crypto.encryptAndBase64Encode(token.accessToken.orEmpty()),
                token.accessTokenExpires.orEmpty(),
                crypto.encryptAndBase64Encode(token.refreshToken.orEmpty()),
                token.refreshTokenExpires.orEmpty(),
                token.scopeValue,
                token.subscriberIDHash,
                token.requiresMFA
            )
        }
    }
}
