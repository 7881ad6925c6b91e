package app.chat

import androidx.lifecycle.MutableLiveData
import app.batch.BatchDate
import app.collections.Result2

/**
 * Loads the batch (business) date from the common info API; [CommonInfoViewModel] implements it.
 */
interface BatchDateDelegate {
    fun getResultData(): MutableLiveData<Result2<BatchDate>>

    /** Loads in the background; the result arrives through [getResultData]. */
    fun refresh()

    /** Loads and also returns the batch date to the suspended caller. */
    suspend fun fetchBatchDate(): BatchDate
}
