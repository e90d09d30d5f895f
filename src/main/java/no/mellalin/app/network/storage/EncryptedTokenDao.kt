/*
 * Room DAO for the EncryptedToken table: inserts replace any row with the same id, getFirst
 * returns the lowest-id row or null when the table is empty, and deleteAll empties it.
 */
package no.mellalin.app.network.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import no.mellalin.app.network.storage.models.EncryptedToken

/**
 * EncryptedToken Database Access Object
 *
 */
@Dao
interface EncryptedTokenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: EncryptedToken)

    @Query("SELECT * FROM EncryptedToken ORDER BY id LIMIT 1")
    fun getFirst(): EncryptedToken?

    @Query("DELETE FROM EncryptedToken")
    fun deleteAll()
}
