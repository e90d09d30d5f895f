/*
 * Holds the current token and user credentials in two in-memory fields backed by a Room database.
 * Reads check the cache first and fall back to the first stored row. A DISK store replaces the
 * table's row and then the cache, while a MEMORY store changes only the cache.
 */
package no.mellalin.app.network.storage

import androidx.room.Room

import no.mellalin.app.network.Network
import no.mellalin.app.network.models.Token
import no.mellalin.app.network.models.UserCredentials
import no.mellalin.app.network.storage.models.EncryptedToken
import no.mellalin.app.network.storage.models.EncryptedUserCredentials
import no.mellalin.app.network.util.TokenStoreType
import no.mellalin.app.network.util.TokenStoreType.DISK
import no.mellalin.app.network.util.TokenStoreType.MEMORY

internal object NetworkStorage {

    /**
     * Main-thread queries are allowed, and on a schema version change with no migration Room drops
     * and recreates the tables, so stored rows are lost.
     */
    val db = Room.databaseBuilder(
        Network.configuration.context,
        AppDatabase::class.java, "database-name"
    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()

    fun storeCredentials(
        userCredentials: UserCredentials,
        storeType: TokenStoreType = DISK,
    ) {
        when(storeType) {
            DISK -> {
                val encryptedUserCredentials = EncryptedUserCredentials.from(userCredentials)
                // Deleting first leaves at most one row for getFirst to return, and the cache is
                // set only after the insert succeeds.
                db.userCredentialsDao().deleteAll()
                db.userCredentialsDao().insertAll(encryptedUserCredentials)
                cachedUserCredentials = userCredentials
            }
            // A row stored earlier with DISK stays on disk and is returned again once the cache is
            // cleared.
            MEMORY -> cachedUserCredentials = userCredentials
        }
    }

    /**
     * A value read from disk is not cached, so each read queries the database again until the next
     * store.
     */
    val credentials: UserCredentials?
        get() = cachedUserCredentials ?: db.userCredentialsDao().getFirst()?.decrypted

    fun storeToken(
        token: Token,
        storeType: TokenStoreType = DISK,
    ) {
        when(storeType) {
            DISK -> {
                val encryptedUser = EncryptedToken.from(token)
                db.encryptedTokenDao().deleteAll()
                db.encryptedTokenDao().insertAll(encryptedUser)
                cachedToken = token
            }
            MEMORY -> cachedToken = token
        }
    }

    val token: Token?
        get() = cachedToken ?: db.encryptedTokenDao().getFirst()?.decrypted

    fun clearUserToken() {
        clearAll()
    }

    fun clearMemoryUserToken() {
        cachedToken = null
        cachedUserCredentials = null
    }

    fun clearAll() {
        db.encryptedTokenDao().deleteAll()
        db.userCredentialsDao().deleteAll()
        cachedToken = null
        cachedUserCredentials = null
    }

    private var cachedToken: Token? = null
    private var cachedUserCredentials: UserCredentials? = null
}
