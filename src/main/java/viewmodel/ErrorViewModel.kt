package viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.batch.BatchDate
import app.chat.BatchDateDelegate
import app.collections.Result2

/**
 * Batch-date state of the alertable web pages: the date is loaded each time the page resumes and
 * again after the out-of-date alert has been closed.
 */
class ErrorViewModel(
    private val batchDateDelegate: BatchDateDelegate,
) : ViewModel(), DefaultLifecycleObserver {

    val batchDateResult: LiveData<Result2<BatchDate>> = batchDateDelegate.getResultData()

    override fun onResume(owner: LifecycleOwner) {
        batchDateDelegate.refresh()
    }

    fun onAlertHidden() {
        batchDateDelegate.refresh()
    }
}
