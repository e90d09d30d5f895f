/*
 * Declares the Room database over the EncryptedUserCredentials and EncryptedToken tables at
 * DATABASE_VERSION, with one DAO per table; Room supplies the implementation in AppDatabase_Impl.
 */
package no.mellalin.app.network.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import no.mellalin.app.network.storage.models.EncryptedToken
import no.mellalin.app.network.storage.models.EncryptedUserCredentials

/**
 * The Room database for this app
 */
@Database(
    entities = [EncryptedUserCredentials::class, EncryptedToken::class],
    version = DATABASE_VERSION
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userCredentialsDao(): EncryptedUserCredentialsDao
    abstract fun encryptedTokenDao(): EncryptedTokenDao
}
