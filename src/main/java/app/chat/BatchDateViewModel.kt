/*
 * Holds the latest BatchDate in LiveData so observers receive each value passed to setBatchDate.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.batch.BatchDate

class BatchDateViewModel : ViewModel() {

    private val mutableBatchDates = MutableLiveData<BatchDate>()
    val batchDates: LiveData<BatchDate> = mutableBatchDates

    fun setBatchDate(batchDate: BatchDate) {
        // Direct assignment requires the main thread.
        mutableBatchDates.value = batchDate
    }
}
