/*
 * Implements EncryptedUserCredentialsDao the same way as the token DAO. An adapter made once in
 * init binds the id and the two nullable encrypted strings to placeholders, getFirst maps the
 * first result row back by column name, and deleteAll empties the table. All work goes through
 * performBlocking on the held database, with writes in a transaction and the read in read-only
 * mode.
 */
package no.mellalin.app.network.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import no.mellalin.app.network.storage.models.EncryptedUserCredentials

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class EncryptedUserCredentialsDao_Impl(
  __db: RoomDatabase,
) : EncryptedUserCredentialsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEncryptedUserCredentials: EntityInsertAdapter<EncryptedUserCredentials>
  init {
    this.__db = __db
    this.__insertAdapterOfEncryptedUserCredentials = object :
        EntityInsertAdapter<EncryptedUserCredentials>() {
      // Unlike the token table, a conflicting row makes the statement abort and the insert fail
      // instead of replacing the stored row. NetworkStorage runs deleteAll before each insertAll,
      // which keeps a repeated id from conflicting.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `EncryptedUserCredentials` (`id`,`encrypted_user_Id`,`encrypted_password`) VALUES (?,?,?)"

      // Either string may be null, and each is then bound as SQL NULL, which matches the isNull
      // checks used when reading.
      protected override fun bind(statement: SQLiteStatement, entity: EncryptedUserCredentials) {
        statement.bindLong(1, entity.id)
        val _tmpEncryptedUserId: String? = entity.encryptedUserId
        if (_tmpEncryptedUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEncryptedUserId)
        }
        val _tmpEncryptedPassword: String? = entity.encryptedPassword
        if (_tmpEncryptedPassword == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEncryptedPassword)
        }
      }
    }
  }

  /**
   * Rows from one call share a transaction, so one aborted row rolls back the others.
   */
  public override fun insertAll(vararg userCredentials: EncryptedUserCredentials): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfEncryptedUserCredentials.insert(_connection, userCredentials)
  }

  public override fun getFirst(): EncryptedUserCredentials? {
    val _sql: String = "SELECT * FROM encryptedusercredentials"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEncryptedUserId: Int = getColumnIndexOrThrow(_stmt, "encrypted_user_Id")
        val _columnIndexOfEncryptedPassword: Int = getColumnIndexOrThrow(_stmt,
            "encrypted_password")
        val _result: EncryptedUserCredentials?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEncryptedUserId: String?
          if (_stmt.isNull(_columnIndexOfEncryptedUserId)) {
            _tmpEncryptedUserId = null
          } else {
            _tmpEncryptedUserId = _stmt.getText(_columnIndexOfEncryptedUserId)
          }
          val _tmpEncryptedPassword: String?
          if (_stmt.isNull(_columnIndexOfEncryptedPassword)) {
            _tmpEncryptedPassword = null
          } else {
            _tmpEncryptedPassword = _stmt.getText(_columnIndexOfEncryptedPassword)
          }
          _result = EncryptedUserCredentials(_tmpId,_tmpEncryptedUserId,_tmpEncryptedPassword)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM encryptedusercredentials"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
