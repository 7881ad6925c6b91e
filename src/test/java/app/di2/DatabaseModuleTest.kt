/*
 * Opens the app database through the Koin graph. In the second test it also rebuilds the database
 * through DatabaseModule after rolling the file back to version 30 by hand. A count helper runs a
 * raw COUNT query on the writable connection, so the tests can check which tables keep or lose
 * rows across the upgrade.
 */
package app.di2

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.domain.koin
import jp.valnoria.infrastructure.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The App's graph opens valnoria.db through DatabaseModule.buildDatabase; the last migration empties the cache tables. */
@RunWith(RobolectricTestRunner::class)
class DatabaseModuleTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * moveToFirst positions the cursor on the single result row before column zero is read.
     */
    private fun AppDatabase.count(table: String): Int =
        openHelper.writableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun appGraphOpensValnoriaDbAtVersion31() {
        val db = koin.get<AppDatabase>()
        assertEquals("valnoria.db", db.openHelper.databaseName)
        assertEquals(31, db.openHelper.writableDatabase.version)
        // The daily sales settings (Koin) use the same database as the Dagger graph.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO daily_sales_config (akrCode, dataImportType, cacheTime) VALUES (?, ?, ?)", arrayOf("S1", "regi", 1L),
        )
        assertEquals(1, db.count("daily_sales_config"))
    }

    // Upgrading from 30 runs the 30→31 step, then clears cached rows; other tables keep theirs.
    @Test
    fun upgradeFrom30AddsExtraAndEmptiesCacheTables() {
        val db = koin.get<AppDatabase>()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO daily_sales_config (akrCode, dataImportType, cacheTime) VALUES (?, ?, ?)", arrayOf("S1", "regi", 1L))
        sql.execSQL(
            "INSERT INTO transfer (category, clientUserId, isMarkedRead, isMarkedViewed, notificationId, timestamp, updated, transferYearMonth, text) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf("transfer", "u1", 0, 0, "n1", "2026-12-01T09:00", "2026-12-01T09:00", "2026-12", "t"),
        )
        // Closing the Room instance releases the file before it is edited with plain SQLite.
        db.close()
        SQLiteDatabase.openDatabase(app.getDatabasePath("valnoria.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Dropping extra and setting version 30 rebuilds the schema the 30→31 step starts
            // from, so the migration has a column to add back.
            it.execSQL("ALTER TABLE daily_reports DROP COLUMN extra")
            it.version = 30
        }

        // buildDatabase opens the same valnoria.db file, so it finds version 30 and runs the
        // migrations up to 31.
        val upgraded = DatabaseModule.instance.buildDatabase(app)
        try {
            assertEquals(31, upgraded.openHelper.writableDatabase.version)
            // Worked case: one transfer row and one config row were written before the rollback.
            // After the upgrade, transfer holds 0 rows and the config table still holds 1.
            assertEquals(0, upgraded.count("transfer"))
            assertEquals(1, upgraded.count("daily_sales_config"))
            val columns = upgraded.openHelper.writableDatabase.query("PRAGMA table_info(daily_reports)").use { c ->
                buildList { while (c.moveToNext()) add(c.getString(c.getColumnIndexOrThrow("name"))) }
            }
            assertTrue("extra" in columns)
        } finally {
            upgraded.close()
        }
    }
}
