/*
 * Declares a contract for store records with two write paths, where push calls onPrepare and then
 * onCommit, while pushDeferred calls onCommit alone; pull and store give read access.
 */
package app.database.dao

import io.reactivex.rxjava3.core.Single
import notification2.StoreEntity

abstract class SyncSource {
    abstract val store: Single<List<StoreEntity>>
    abstract fun getEntity(id: String): StoreEntity
    protected abstract fun onCommit(systemData: List<StoreEntity>)
    protected abstract fun onPrepare()
    abstract suspend fun pull(): List<StoreEntity>

    open fun push(entities: List<StoreEntity>) {
        onPrepare()
        onCommit(entities)
    }

    open fun pushDeferred(entities: List<StoreEntity>) {
        onCommit(entities)
    }

    companion object;
}
