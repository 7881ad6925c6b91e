/*
 * Loads a category list for a code on the view model's scope and publishes it through a state
 * flow, where null means nothing has been requested yet, an empty result marks a load in progress,
 * and then success or failure follows. The fetch runs the repository call on the IO dispatcher and
 * keeps only entries with a category id, ordered by display number.
 */
package app.talrador

import androidx.lifecycle.viewModelScope
import app.collections.Result2
import app.domain.ServiceLocator
import talrador.report.TalraDorReportCategoryList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryListStore(private val viewModel: TalraDorReportViewModel) {

    private val mutableState =
        MutableStateFlow<Result2<TalraDorReportCategoryList>?>(null)
    internal val state: StateFlow<Result2<TalraDorReportCategoryList>?> =
        mutableState.asStateFlow()

    internal fun fetchCategoryList(akrCode: String, releaseMode: Boolean): Job =
        viewModel.viewModelScope.launch {
            try {
                if (releaseMode) {
                    // Skip reloading when the list for this code is already loaded
                    val loaded = state.value?.dataOrNull()?.akrCode
                    if (loaded == akrCode) {
                        ServiceLocator.logcat.i("fetchCategoryList: skip load category list.")
                        return@launch
                    }
                }
                // This is written only after the skip check, so a skipped call never clears the
                // list already loaded.
                mutableState.value = Result2.empty()
                val value = withContext(Dispatchers.IO) {
                    viewModel.talraDorReportRepository.getCategoryList(akrCode)
                        .run {
                            // Entries with categoryDispNo 3 and 1 plus a third with no categoryId
                            // become two entries ordered 1, 3.
                            Result2.success(copy(
                                categoryList = categoryList
                                    .filter { it.categoryId != null }
                                    .sortedBy { it.categoryDispNo }))
                        }
                }
                mutableState.value = value
            } catch (e: Throwable) {
                // A cancelled load records no failure and leaves the state as it was, so the empty
                // marker may remain.
                if (e is CancellationException) return@launch
                ServiceLocator.logcat.e("fetchCategoryList failed.")
                mutableState.value = Result2.Failure(e)
            }
        }
}
