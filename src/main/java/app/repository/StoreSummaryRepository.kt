package app.repository

import app.batch.DisplayItem

/**
 * The items (and their visibility) of the monthly and today's store summary lists.
 */
interface StoreSummaryRepository {
    suspend fun getMonthlyItems(): List<DisplayItem>

    suspend fun saveMonthlyItems(items: List<DisplayItem>)

    suspend fun getTodayItems(): List<DisplayItem>

    suspend fun saveTodayItems(items: List<DisplayItem>)
}
