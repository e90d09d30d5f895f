/*
 * A Room entity for the user's id and password, each stored as an encrypted Base64 string. from()
 * encrypts them, and decrypted reverses this. ColumnInfo fixes the column names, so renaming the
 * properties does not change the schema.
 */
package no.mellalin.app.network.storage.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import no.mellalin.app.network.crypto.Crypto
import no.mellalin.app.network.models.UserCredentials

/**
 * Room row of the signed-in user's credentials, both stored encrypted.
 */
@Entity
class EncryptedUserCredentials(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "encrypted_user_Id") val encryptedUserId: String?,
    @ColumnInfo(name = "encrypted_password") val encryptedPassword: String?
) {

    val decrypted: UserCredentials
        get() {
            val crypto = Crypto()
            // Recomputed on every read, each time with a new Crypto.
            return UserCredentials(crypto.decodeBase64AndDecrypt(encryptedUserId), crypto.decodeBase64AndDecrypt(encryptedPassword))
        }

    companion object {
        fun from(userCredentials: UserCredentials): EncryptedUserCredentials {
            val crypto = Crypto()
            // Like the token row, it is always created with id 0.
            return EncryptedUserCredentials(
                0,
                crypto.encryptAndBase64Encode(userCredentials.userId),
                userCredentials.password?.let { crypto.encryptAndBase64Encode(it) }
            )
        }
    }
}
