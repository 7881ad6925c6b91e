/*
 * Keeps each akrCode's daily sales import setting in a Room table. Each row holds the import type
 * as a raw string, resolved to a DataImportType when built, and a cacheTime stamp that the DAO
 * queries filter on. sync reads the table, then splits the input into updates and inserts.
 */
package jp.valnoria.infrastructure.database.entity

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.enums.DataImportType

@JsonClass(generateAdapter = true)
@Entity(
    tableName = "daily_sales_config"
)
data class DailySalesConfigEntity(
    @PrimaryKey
    val akrCode: String,
    val dataImportType: String,
    val cacheTime: Long = System.currentTimeMillis(),
) {
    /**
     * This value is neither stored nor serialized, and it is null whenever DataImportType.map has
     * no entry for dataImportType.
     */
    @Ignore
    @Transient
    val importType: DataImportType? = DataImportType.map[dataImportType]

    @Dao
    abstract class DailySalesConfigDao {
        @Transaction
        @Query("select * from daily_sales_config where cacheTime > :since")
        abstract suspend fun loadSince(since: Long): List<DailySalesConfigEntity>

        @Transaction
        @Query("select * from daily_sales_config where cacheTime >= :minCacheTime and akrCode = :akrCode")
        abstract suspend fun updateOne(akrCode: String, minCacheTime: Long): DailySalesConfigEntity?

        @Transaction
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        abstract suspend fun insertAll(data: List<DailySalesConfigEntity>)

        @Transaction
        @Update(onConflict = OnConflictStrategy.IGNORE)
        abstract suspend fun updateAll(data: List<DailySalesConfigEntity>)

        // Rows whose akrCode is already stored are updated, the rest are inserted.
        @Transaction
        open suspend fun sync(data: List<DailySalesConfigEntity>) {
            val current = loadSince(Long.MIN_VALUE).associateBy { it.akrCode }
            val updates = data.filter { it.akrCode in current }
            // With stored rows {A} and input [A, B], A is updated and B is inserted. Two unstored
            // entries with the same akrCode both land in inserts, and IGNORE keeps only the first.
            val inserts = data.filter { it.akrCode !in current }

            if (updates.isNotEmpty()) updateAll(updates)
            if (inserts.isNotEmpty()) insertAll(inserts)
        }
    }

    companion object
}
