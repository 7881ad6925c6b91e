package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.BatchDateDelegate
import app.chat.ScheduleViewModel
import app.collections.ProviderPair
import app.repository.StoreRepository

/**
 * View model of the daily labor cost screen: [state] loads the batch and OES delays for its banner.
 */
class DailyLaborCostViewModel(
    schedulerProvider: ProviderPair,
    batchDateDelegate: BatchDateDelegate,
    storeRepository: StoreRepository,
) : ViewModel() {

    val state = ScheduleViewModel(schedulerProvider, storeRepository, batchDateDelegate) { viewModelScope }
}
