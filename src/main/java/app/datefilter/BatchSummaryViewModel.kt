/*
 * Owns two child view models that share this view model's scheduler provider, store repository and
 * coroutine scope, and forwards BatchDateDelegate to the injected delegate. The PeldeMex
 * banner-closed flag lives in OneTimeEventPrefs and reaches the child only through the two private
 * function references.
 */
package app.datefilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.BatchDateDelegate
import app.chat.ScheduleViewModel
import peldemex.PeldeMexViewModel
import app.rx.schedulers.SchedulerProvider
import kotlinx.coroutines.Dispatchers
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import app.repository.StoreRepository

/**
 * [PeldeMexViewModel], [ScheduleViewModel]を保持するクラス
 */
class BatchSummaryViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val batchDateDelegate: BatchDateDelegate,
    private val storeRepository: StoreRepository,
) : ViewModel(), BatchDateDelegate by batchDateDelegate {

    private fun saveOneTimeFlag(value: Boolean) {
        OneTimeEventPrefs.dalleTiaPeldeMexBannerClosed = value
    }

    private fun isPeldeMexBannerClosed(): Boolean {
        return OneTimeEventPrefs.dalleTiaPeldeMexBannerClosed
    }

    /**
     * Built during construction, so it exists as soon as this view model does. viewModelScope is
     * passed as a property reference, so the child reads the scope when it calls it.
     */
    internal val useCase: PeldeMexViewModel =
        PeldeMexViewModel(
            storeRepository,
            schedulerProvider,
            ioDispatcher = Dispatchers.IO,
            setBannerClose = this::saveOneTimeFlag,
            isBannerClosed = this::isPeldeMexBannerClosed,
            viewModelScope = this::viewModelScope,
        )

    /**
     * Built on the first read of controller, so a screen that never reads it never creates a
     * ScheduleViewModel. The lambda hands it this view model's scope.
     */
    private val lazyController: Lazy<ScheduleViewModel> = lazy {
        ScheduleViewModel(schedulerProvider, storeRepository, batchDateDelegate) {
            viewModelScope
        }
    }

    val controller: ScheduleViewModel
        get() = lazyController.value
}
