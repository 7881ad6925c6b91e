package app.regi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.collections.Event
import javax.inject.Inject

/**
 * Model of the deposit / withdrawal bottom sheet: the handle tap and the back press both send a
 * close event, which the sheet's binding turns into hiding the sheet.
 */
class ReportModel @Inject constructor() : ViewModel() {

    private val closeEvent = MutableLiveData<Event<Unit>>()

    val event: LiveData<Event<Unit>> = closeEvent

    fun onToggleClick() {
        closeEvent.value = Event(Unit)
    }

    fun onBackPressed() {
        closeEvent.value = Event(Unit)
    }
}
