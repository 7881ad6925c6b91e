/*
 * Loads the status list into the view model's group flow and keeps the focus status in step with
 * it. A fetch first clears the group to an empty result and the focus status to null. It then
 * publishes the list as a success and sets the focus only when exactly one status exists.
 * replaceItem later swaps one entry in the published list.
 */
package app.talrador

import androidx.lifecycle.viewModelScope
import app.collections.Result2
import app.domain.ServiceLocator
import talrador.report.TalraDorReportStatusList.TalraDorReportStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FocusReportStore(private val viewModel: TalraDorReportViewModel) {

    internal fun fetchFocusReportStatus() =
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                viewModel.groupFlow.value = Result2.empty()
                viewModel.focusStatusFlow.value = null
                val status = viewModel.talraDorReportRepository.getConfigList()
                    .statusList
                    .also {
                        // Two statuses leave the focus null, while a single status becomes the
                        // focus.
                        viewModel.focusStatusFlow.value = it.singleOrNull().takeIf { _ -> it.size == 1 }
                    }
                viewModel.groupFlow.value = Result2.success(status)
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                viewModel.groupFlow.value = Result2.Failure(e)
                ServiceLocator.logcat.e(e, "fetchTalraDorReportStatusList failed.")
            }
        }

    internal fun replaceItem(value: TalraDorReportStatus?) {
        // Nothing changes when the value is null or when no status list has been published.
        val newStatus = value ?: return
        val orgGroup = viewModel.groupFlow.value ?: return
        val orgStatusList = orgGroup.dataOrNull() ?: return
        // Matching is by akrCode, so every entry carrying that code is replaced and the order is
        // kept.
        val group = orgStatusList.map { status -> if (status.akrCode == newStatus.akrCode) newStatus else status }
        viewModel.groupFlow.value = Result2.success(group)
    }
}
