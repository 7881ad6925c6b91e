package app.database.dao

import database.ObservableStore
import notification2.StoreEntity

internal abstract class SyncSource {
    abstract val store: ObservableStore
    abstract fun getEntity(id: String): StoreEntity
    protected abstract fun onCommit(systemData: List<StoreEntity>)
    protected abstract fun onPrepare()
    abstract suspend fun pull()

    /**
     * onPrepare always runs before onCommit.
     */
    open fun push(entities: List<StoreEntity>) {
        onPrepare()
        onCommit(entities)
    }

    /**
     * Commits without calling onPrepare.
     */
    open fun pushDeferred(entities: List<StoreEntity>) {
        onCommit(entities)
    }

    companion object;
}
