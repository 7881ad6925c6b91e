package app.database.dao

import database.EntityRepository
import flow.QueryStream
import app.veltatix.VeltaTixEntity

abstract class EntitySync {

    abstract val repository: EntityRepository

    abstract fun getDao(): QueryStream

    abstract suspend fun saveEntities(entities: List<VeltaTixEntity>)

    abstract suspend fun saveChildren(list: List<*>)

    abstract suspend fun deleteStale(list: List<*>)

    abstract fun getByKey(key: String): QueryStream

    /**
     * All entities are saved before any children. Then, per entity, deposits are saved and
     * withdrawals go to deleteStale.
     */
    open suspend fun syncAll(entities: List<VeltaTixEntity>) {
        saveEntities(entities)
        for (entity in entities) {
            saveChildren(entity.deposits)
            deleteStale(entity.withdrawals)
        }
    }
}
