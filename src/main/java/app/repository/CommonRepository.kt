package app.repository

import io.reactivex.rxjava3.core.Single
import app.batch.BatchDate

/**
 * Data shared by several screens: the latest aggregated (batch) business date.
 */
interface CommonRepository {
    fun fetchBatchStatus(): Single<BatchDate>
}
