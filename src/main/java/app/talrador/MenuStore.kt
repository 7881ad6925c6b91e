/*
 * Loads the menu list for a code and an optional category into a state flow, and toggles menu
 * entries in the view model's config selection. fetchMenuList marks the state empty, reads the
 * repository on the IO dispatcher, sorts by display number and publishes success or failure.
 * toggleSelection works on configFlow, not on this store's state.
 */
package app.talrador

import androidx.lifecycle.viewModelScope
import app.collections.Result2
import app.domain.ServiceLocator
import talrador.report.TalraDorReportMenu
import talrador.report.TalraDorReportMenuList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuStore(private val viewModel: TalraDorReportViewModel) {

    private val mutableState =
        MutableStateFlow<Result2<TalraDorReportMenuList>?>(null)
    internal val state: StateFlow<Result2<TalraDorReportMenuList>?> =
        mutableState.asStateFlow()

    internal fun fetchMenuList(akrCode: String, categoryId: String?): Job =
        viewModel.viewModelScope.launch {
            try {
                mutableState.value = Result2.empty()
                val value =
                    withContext(Dispatchers.IO) {
                        viewModel.talraDorReportRepository.getMenuList(akrCode, categoryId)
                            .run {
                                copy(menuList = menuList.sortedBy { it.menuDispNo })
                            }
                    }
                mutableState.value = Result2.success(value)
            } catch (e: Throwable) {
                // A cancelled load records no failure and leaves the empty marker in place.
                if (e is CancellationException) return@launch
                ServiceLocator.logcat.e(e, "fetchMenuList failed.")
                mutableState.value = Result2.Failure(e)
            }
        }

    internal fun toggleSelection(menuInfo: TalraDorReportMenu) {
        val flow = viewModel.configFlow
        val value = flow.value
        // When no config is loaded, the toggle does nothing.
        if (value != null) {
            // Removes the item when selected, otherwise appends it
            var menuList = value.menuList.filter { it != menuInfo }
            if (value.menuList.size == menuList.size) {
                // The cap applies only when adding. With 30 entries selected, adding another
                // throws IllegalStateException, while removing one still works.
                if (value.menuList.size >= 30) {
                    error("missing too many selection.")
                }
                menuList = buildList {
                    addAll(value.menuList)
                    add(menuInfo)
                }
            }
            val newValue = value.copy(menuList = menuList)
            flow.value = newValue
        }
    }

    internal companion object
}
