/*
 * Declares an abstract storage contract for entity records and their related lists, with one
 * default sync routine built on the abstract save and delete steps.
 */
package app.database.dao

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import app.veltatix.VeltaTixWithRelation
import app.veltatix.VeltaTixEntity

abstract class EntitySync {

    abstract val repository: Completable

    abstract fun getDao(): Flow<List<VeltaTixWithRelation>>

    abstract suspend fun saveEntities(entities: List<VeltaTixEntity>)

    abstract suspend fun saveChildren(list: List<*>)

    abstract suspend fun deleteStale(list: List<*>)

    abstract fun getByKey(key: String): Flow<List<VeltaTixWithRelation>>

    /**
     * Parents are saved before any child list is handled; with an empty list only saveEntities
     * runs, once.
     */
    open suspend fun syncAll(entities: List<VeltaTixEntity>) {
        saveEntities(entities)
        for (entity in entities) {
            saveChildren(entity.deposits)
            deleteStale(entity.withdrawals)
        }
    }
}
