package app.domain

/**
 * Empties the app's local database (every table; the tables stay), as on sign-out.
 */
interface DatabaseClearable {
    suspend fun clear()
}
