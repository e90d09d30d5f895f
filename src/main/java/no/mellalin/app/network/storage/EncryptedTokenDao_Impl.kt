/*
 * Implements EncryptedTokenDao over Room's SQLite connection API. An insert adapter, built once in
 * init, binds each EncryptedToken field to a numbered placeholder, and the read path maps columns
 * back by name into a new EncryptedToken. Each public method runs its SQL through performBlocking
 * on the held database, which supplies the connection: writes run inside a transaction, and the
 * read runs read-only without one. Prepared statements are closed in finally blocks, so a thrown
 * error still releases them.
 */
package no.mellalin.app.network.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import no.mellalin.app.network.storage.models.EncryptedToken

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class EncryptedTokenDao_Impl(
  __db: RoomDatabase,
) : EncryptedTokenDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every insertAll call; it owns the INSERT text and the
   * mapping from fields to placeholders.
   */
  private val __insertAdapterOfEncryptedToken: EntityInsertAdapter<EncryptedToken>
  init {
    this.__db = __db
    this.__insertAdapterOfEncryptedToken = object : EntityInsertAdapter<EncryptedToken>() {
      // A row whose id already exists replaces the
      // stored row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EncryptedToken` (`id`,`accessToken`,`accessTokenExpires`,`refreshToken`,`refreshTokenExpires`,`scopeValue`,`subscriberIDHash`,`REQUIRESMFA`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order of the INSERT text. The five non-null
      // fields bind directly, while scopeValue and subscriberIDHash bind SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: EncryptedToken) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.accessToken)
        statement.bindText(3, entity.accessTokenExpires)
        statement.bindText(4, entity.refreshToken)
        statement.bindText(5, entity.refreshTokenExpires)
        val _tmpScopeValue: String? = entity.scopeValue
        if (_tmpScopeValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpScopeValue)
        }
        val _tmpSubscriberIDHash: String? = entity.subscriberIDHash
        if (_tmpSubscriberIDHash == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSubscriberIDHash)
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0 in an integer column.
        val _tmp: Int = if (entity.REQUIRESMFA) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
  }

  /**
   * All tokens passed in one call are written in a single transaction, so they commit together or
   * not at all.
   */
  public override fun insertAll(vararg users: EncryptedToken): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfEncryptedToken.insert(_connection, users)
  }

  /**
   * Reads only the first row the query returns. The SELECT has no ORDER BY, so when there are
   * several rows SQLite decides which comes first. Returns null when the table is empty.
   */
  public override fun getFirst(): EncryptedToken? {
    val _sql: String = "SELECT * FROM encryptedtoken"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name, and a missing column throws before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfAccessTokenExpires: Int = getColumnIndexOrThrow(_stmt,
            "accessTokenExpires")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfRefreshTokenExpires: Int = getColumnIndexOrThrow(_stmt,
            "refreshTokenExpires")
        val _columnIndexOfScopeValue: Int = getColumnIndexOrThrow(_stmt, "scopeValue")
        val _columnIndexOfSubscriberIDHash: Int = getColumnIndexOrThrow(_stmt, "subscriberIDHash")
        val _columnIndexOfREQUIRESMFA: Int = getColumnIndexOrThrow(_stmt, "REQUIRESMFA")
        val _result: EncryptedToken?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccessToken: String
          _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          val _tmpAccessTokenExpires: String
          _tmpAccessTokenExpires = _stmt.getText(_columnIndexOfAccessTokenExpires)
          val _tmpRefreshToken: String
          _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          val _tmpRefreshTokenExpires: String
          _tmpRefreshTokenExpires = _stmt.getText(_columnIndexOfRefreshTokenExpires)
          val _tmpScopeValue: String?
          if (_stmt.isNull(_columnIndexOfScopeValue)) {
            _tmpScopeValue = null
          } else {
            _tmpScopeValue = _stmt.getText(_columnIndexOfScopeValue)
          }
          val _tmpSubscriberIDHash: String?
          if (_stmt.isNull(_columnIndexOfSubscriberIDHash)) {
            _tmpSubscriberIDHash = null
          } else {
            _tmpSubscriberIDHash = _stmt.getText(_columnIndexOfSubscriberIDHash)
          }
          val _tmpREQUIRESMFA: Boolean
          val _tmp: Int
          // Any non-zero value reads as true: a stored 2 gives true, and only 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfREQUIRESMFA).toInt()
          _tmpREQUIRESMFA = _tmp != 0
          _result = EncryptedToken(_tmpId,_tmpAccessToken,_tmpAccessTokenExpires,_tmpRefreshToken,_tmpRefreshTokenExpires,_tmpScopeValue,_tmpSubscriberIDHash,_tmpREQUIRESMFA)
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
    val _sql: String = "DELETE FROM encryptedtoken"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to a Long, a String or an Int.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
