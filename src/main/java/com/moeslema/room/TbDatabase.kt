/*
 * Room database for the log table at schema version 19. getAppDatabase builds one shared instance,
 * applying migrations from 16 up. TbDatabase_Impl creates the table, stores the identity hash and
 * checks the live schema against the expected column list when the database opens. It also lazily
 * creates the single LogDao. Any change to CREATE_LOG must be matched in onValidateSchema and
 * reached through a migration; otherwise opening fails validation.
 */
package com.moeslema.room

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.jalrotor.timebudget.room.LogDao
import com.jalrotor.timebudget.room.LogDao_Impl
import com.jalrotor.timebudget3.database.MyMigration

/**
 * The app's Room database (version 19, one table `log` for LogModel). Room's annotation processor
 * does not run in this build, so TbDatabase_Impl below is written by hand in the shape Room 2.6.1
 * generates; Room.databaseBuilder finds it by that name.
 */
abstract class TbDatabase : RoomDatabase() {

    abstract fun logDao(): LogDao

    companion object {
        private const val DB_NAME = "tb_database"

        @Volatile
        private var instance: TbDatabase? = null

        @JvmStatic
        fun getAppDatabase(context: Context): TbDatabase =
            instance ?: synchronized(this) {
                // The application context keeps the singleton from holding on to an Activity. Only
                // versions 16 to 18 have a migration path, and no destructive fallback is set, so
                // an older file makes Room fail to open.
                instance ?: Room.databaseBuilder(context.applicationContext, TbDatabase::class.java, DB_NAME)
                    .addMigrations(MyMigration.MIGRATION_16_17, MyMigration.MIGRATION_17_18, MyMigration.MIGRATION_18_19)
                    .build()
                    .also { instance = it }
            }
    }
}

class TbDatabase_Impl : TbDatabase() {

    @Volatile
    private var _logDao: LogDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper uses this delegate to create, migrate and check version 19. On open, it
        // compares the hash stored in room_master_table with IDENTITY_HASH.
        val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(19) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_LOG)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writes the hash row on a fresh database only, so RoomOpenHelper finds a matching
                // hash when it next opens the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `log`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase must be set before the invalidation tracker starts, because the
                // tracker uses it to set up its observers of log.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Runs after a migration. It rebuilds the column list that CREATE_LOG describes and
            // compares it with the real table. For example, a migration that leaves out
            // money_symbol makes the two differ and the open fails with both listings.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>(20)
                fun col(name: String, type: String, pk: Int = 0) {
                    // notNull is true for every column, matching the NOT NULL on each column in
                    // CREATE_LOG. Only id has primary-key position 1.
                    columns[name] = TableInfo.Column(name, type, true, pk, null, TableInfo.CREATED_FROM_ENTITY)
                }
                col("id", "INTEGER", 1)
                col("name", "TEXT")
                col("icon_name", "TEXT")
                col("userid_fs", "TEXT")
                col("taskid_fs", "TEXT")
                col("quota_type", "TEXT")
                col("quota", "INTEGER")
                col("budget_type", "TEXT")
                col("duration_total", "INTEGER")
                col("try_total", "INTEGER")
                col("imagePath", "TEXT")
                col("imageUriString", "TEXT")
                col("working_time", "INTEGER")
                col("try_at", "INTEGER")
                col("datetime", "TEXT")
                col("simple_datetime", "TEXT")
                col("try_session", "INTEGER")
                col("total_session", "INTEGER")
                col("money_type", "TEXT")
                col("money_symbol", "TEXT")
                val expected = TableInfo("log", columns, HashSet(0), HashSet(0))
                val existing = TableInfo.read(db, "log")
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(false,
                        "log(com.jalrotor.timebudget.model.LogModel).\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "log")

    override fun clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `log`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint and VACUUM run after the transaction has ended, because SQLite cannot
            // VACUUM inside a transaction. They shrink the file once the rows are gone.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf(LogDao::class.java to emptyList())

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = ArrayList()

    /**
     * The first read, without a lock, returns a cached DAO cheaply. The locked second check
     * ensures only one LogDao_Impl is ever created.
     */
    override fun logDao(): LogDao {
        _logDao?.let { return it }
        return synchronized(this) {
            _logDao ?: LogDao_Impl(this).also { _logDao = it }
        }
    }

    private companion object {
        const val IDENTITY_HASH = "c7521e46a5824b5c8bfd514c8b361b61"
        const val CREATE_LOG = "CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`name` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `userid_fs` TEXT NOT NULL, `taskid_fs` TEXT NOT NULL, " +
            "`quota_type` TEXT NOT NULL, `quota` INTEGER NOT NULL, `budget_type` TEXT NOT NULL, " +
            "`duration_total` INTEGER NOT NULL, `try_total` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, " +
            "`imageUriString` TEXT NOT NULL, `working_time` INTEGER NOT NULL, `try_at` INTEGER NOT NULL, " +
            "`datetime` TEXT NOT NULL, `simple_datetime` TEXT NOT NULL, `try_session` INTEGER NOT NULL, " +
            "`total_session` INTEGER NOT NULL, `money_type` TEXT NOT NULL, `money_symbol` TEXT NOT NULL)"
    }
}
