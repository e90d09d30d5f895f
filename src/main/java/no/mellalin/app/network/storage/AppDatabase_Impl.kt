/*
 * Implements AppDatabase for Room. It creates, drops and validates the two tables, sets up change
 * tracking, and hands out lazily built DAOs. Room uses the open delegate when a connection is
 * opened. On a new file it calls createAllTables. Around a version change it calls the migrate
 * hooks. onValidateSchema then compares the expected column layout with what SQLite reports, and
 * onOpen starts tracking. The table and column definitions here must match the entity classes and
 * the DAO queries. The version passed to the delegate is 2, the same as DATABASE_VERSION.
 */
package no.mellalin.app.network.storage

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to userCredentialsDao and reused afterwards; Kotlin's lazy is
   * synchronized by default, so concurrent first calls still get one instance.
   */
  private val _encryptedUserCredentialsDao: Lazy<EncryptedUserCredentialsDao> = lazy {
    EncryptedUserCredentialsDao_Impl(this)
  }

  private val _encryptedTokenDao: Lazy<EncryptedTokenDao> = lazy {
    EncryptedTokenDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash must equal the identity_hash inserted by createAllTables; Room compares the
    // stored hash on later opens to notice a schema that changed without a version change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "29bce23ed7eea887db52f934ef2a5441", "6b66c1755db1e960484af3209c32de68") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Both credential columns are nullable; the entity fields must keep the same types and
        // nullability, or onValidateSchema rejects the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EncryptedUserCredentials` (`id` INTEGER NOT NULL, `encrypted_user_Id` TEXT, `encrypted_password` TEXT, PRIMARY KEY(`id`))")
        // Both tokens and their expiry columns are NOT NULL, scopeValue and subscriberIDHash may
        // be null, and REQUIRESMFA is stored as a NOT NULL INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EncryptedToken` (`id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `accessTokenExpires` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `refreshTokenExpires` TEXT NOT NULL, `scopeValue` TEXT, `subscriberIDHash` TEXT, `REQUIRESMFA` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row under Room's fixed key 42, so recreating the
        // tables overwrites the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29bce23ed7eea887db52f934ef2a5441')")
      }

      // Drops only the two app tables and leaves room_master_table; createAllTables then rewrites
      // its hash row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `EncryptedUserCredentials`")
        connection.execSQL("DROP TABLE IF EXISTS `EncryptedToken`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking for the two tables named in createInvalidationTracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsEncryptedUserCredentials: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        // The arguments are column name, SQL type, NOT NULL flag, position in the primary key (1
        // for id, 0 for every other column), and default value (null throughout); the last
        // argument is 1 for every column here.
        _columnsEncryptedUserCredentials.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            1))
        _columnsEncryptedUserCredentials.put("encrypted_user_Id", TableInfo.Column("encrypted_user_Id", "TEXT", false, 0, null, 1))
        _columnsEncryptedUserCredentials.put("encrypted_password", TableInfo.Column("encrypted_password", "TEXT", false, 0, null, 1))
        val _foreignKeysEncryptedUserCredentials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEncryptedUserCredentials: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEncryptedUserCredentials: TableInfo = TableInfo("EncryptedUserCredentials",
            _columnsEncryptedUserCredentials, _foreignKeysEncryptedUserCredentials,
            _indicesEncryptedUserCredentials)
        val _existingEncryptedUserCredentials: TableInfo =
            TableInfo.read(connection, "EncryptedUserCredentials")
        // TableInfo equality compares columns, foreign keys and indices. Any drift, such as
        // encrypted_password turning NOT NULL, fails validation, and the message shows both
        // layouts.
        if (!_infoEncryptedUserCredentials.equals(_existingEncryptedUserCredentials)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |EncryptedUserCredentials(no.mellalin.app.network.storage.models.EncryptedUserCredentials).
              | Expected:
              |""".trimMargin() + _infoEncryptedUserCredentials + """
              |
              | Found:
              |""".trimMargin() + _existingEncryptedUserCredentials)
        }
        val _columnsEncryptedToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEncryptedToken.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEncryptedToken.put("accessToken", TableInfo.Column("accessToken", "TEXT", true, 0,
            null, 1))
        _columnsEncryptedToken.put("accessTokenExpires", TableInfo.Column("accessTokenExpires",
            "TEXT", true, 0, null, 1))
        _columnsEncryptedToken.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", true, 0,
            null, 1))
        _columnsEncryptedToken.put("refreshTokenExpires", TableInfo.Column("refreshTokenExpires",
            "TEXT", true, 0, null, 1))
        _columnsEncryptedToken.put("scopeValue", TableInfo.Column("scopeValue", "TEXT", false, 0,
            null, 1))
        _columnsEncryptedToken.put("subscriberIDHash", TableInfo.Column("subscriberIDHash", "TEXT",
            false, 0, null, 1))
        _columnsEncryptedToken.put("REQUIRESMFA", TableInfo.Column("REQUIRESMFA", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysEncryptedToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEncryptedToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEncryptedToken: TableInfo = TableInfo("EncryptedToken", _columnsEncryptedToken,
            _foreignKeysEncryptedToken, _indicesEncryptedToken)
        val _existingEncryptedToken: TableInfo =
            TableInfo.read(connection, "EncryptedToken")
        // Reached only after the credentials table matched, so validation reports the first
        // mismatching table and stops there.
        if (!_infoEncryptedToken.equals(_existingEncryptedToken)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |EncryptedToken(no.mellalin.app.network.storage.models.EncryptedToken).
              | Expected:
              |""".trimMargin() + _infoEncryptedToken + """
              |
              | Found:
              |""".trimMargin() + _existingEncryptedToken)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables and no views exist, so both maps stay empty and only the two named
    // tables are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EncryptedUserCredentials",
        "EncryptedToken")
  }

  public override fun clearAllTables() {
    // false because neither table declares foreign keys; all rows in both tables are deleted, and
    // room_master_table is left untouched.
    super.performClear(false, "EncryptedUserCredentials", "EncryptedToken")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO reports the type converter classes it needs, keyed by its interface, so Room can
    // check that they were provided.
    _typeConvertersMap.put(EncryptedUserCredentialsDao::class, EncryptedUserCredentialsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EncryptedTokenDao::class, EncryptedTokenDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No automatic migration specs or migrations are declared, so this class gives Room no automatic
   * path between versions.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same lazily created instance.
   */
  public override fun userCredentialsDao(): EncryptedUserCredentialsDao = _encryptedUserCredentialsDao.value

  public override fun encryptedTokenDao(): EncryptedTokenDao = _encryptedTokenDao.value
}
