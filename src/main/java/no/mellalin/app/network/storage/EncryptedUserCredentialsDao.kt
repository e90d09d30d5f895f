/*
 * Declares the Room calls for the encrypted user credentials table: insert rows, read the first
 * row or null, and delete every row.
 */
package no.mellalin.app.network.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import no.mellalin.app.network.storage.models.EncryptedUserCredentials

@Dao
interface EncryptedUserCredentialsDao {

    @Insert
    fun insertAll(vararg userCredentials: EncryptedUserCredentials)

    @Query("SELECT * FROM encryptedusercredentials")
    fun getFirst(): EncryptedUserCredentials?

    @Query("DELETE FROM encryptedusercredentials")
    fun deleteAll()
}
