/*
 * Empties all tables of AppDatabase when clear is called, by delegating to its clearAllTables.
 */
package app.repository

import app.domain.DatabaseClearable
import jp.valnoria.infrastructure.database.AppDatabase

class DatabaseClearer(private val appDatabase: AppDatabase) : DatabaseClearable {
    override suspend fun clear() {
        appDatabase.clearAllTables()
    }
}
