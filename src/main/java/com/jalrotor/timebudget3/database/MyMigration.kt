/*
 * Holds Room schema migrations from version 16 up to 19. The first step drops two tables outright,
 * and each of the next two adds one text column to the log table. Each step has to be registered
 * with the database builder so Room can run them in order.
 */
package com.jalrotor.timebudget3.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MyMigration {

    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These tables are dropped together with all their rows; nothing is copied out first.
            database.execSQL("DROP TABLE task")
            database.execSQL("DROP TABLE video")
        }
    }

    private val TABLE_LOG: String = "log"

    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default when a NOT NULL column is added to a table that may already
            // hold rows, so every existing log row gets an empty money_type.
            val sb = StringBuilder()
            sb.append("ALTER TABLE ")
                .append(TABLE_LOG)
                .append(" ADD COLUMN ")
                .append("money_type TEXT NOT NULL DEFAULT ''")
            database.execSQL(sb.toString())
        }
    }

    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val sb = StringBuilder()
            // This follows the previous step's pattern, giving existing log rows an empty
            // money_symbol.
            sb.append("ALTER TABLE ")
                .append(TABLE_LOG)
                .append(" ADD COLUMN ")
                .append("money_symbol TEXT NOT NULL DEFAULT ''")
            database.execSQL(sb.toString())
        }
    }
}
