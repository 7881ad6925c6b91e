/*
 * Fetches the assigned stores and daily-sales settings at the same time, combines them into a
 * PeldeMexDto, and publishes the result or the failure through a state flow that starts as null.
 * loadPeldeMex launches fetchLinkedDto in the scope from viewModelScope, and closeBanner saves the
 * closed flag and hides the banner in the current data.
 */
package peldemex

import app.collections.ProviderPair
import app.collections.Result2
import app.domain.crashRecorder
import app.domain.koin
import app.domain.logcat
import dailysales.setting.data.DailyReportRepository
import jp.valnoria.infrastructure.enums.DataImportType
import jp.valnoria.viewmodel.peldeMex.PeldeMexDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.StoreRepository

internal open class PeldeMexViewModel(
    private val storeRepository: StoreRepository,
    private val schedulerProvider: ProviderPair,
    private val ioDispatcher: CoroutineDispatcher,
    private val setBannerClose: (Boolean) -> Unit,
    private val isBannerClosed: () -> Boolean,
    private val viewModelScope: () -> CoroutineScope,
) {
    /**
     * Stays null until the first load finishes.
     */
    private val state = MutableStateFlow<Result2<PeldeMexDto>?>(null)

    val stateFlow = state.asStateFlow()

    /**
     * AirPay連携情報を読み込む
     */
    fun loadPeldeMex(akrCode: String?, forceRefresh: Boolean) {
        viewModelScope().launch(ioDispatcher) {
            // A throwable from either fetch replaces the previous value with an error.
            runCatching { fetchLinkedDto(akrCode, forceRefresh) }
                .onSuccess { state.value = Result2.success(it) }
                .onFailure {
                    state.value = Result2.error(it)
                    logcat.e(it)
                    crashRecorder.report(it)
                }
        }
    }

    /** 店舗一覧と日次売上設定を並行して取得し、AirPay連携情報を組み立てる */
    suspend fun fetchLinkedDto(akrCode: String?, forceRefresh: Boolean): PeldeMexDto  {
        return coroutineScope {
            val storesDeferred = async(Dispatchers.IO) {
                // The flag is inverted, so forceRefresh = true passes false here and for useCache
                // below.
                storeRepository.loadAssignedStores(schedulerProvider, !forceRefresh)
            }

            val dailySalesConfigsDeferred = async(Dispatchers.IO) {
                // Resolved from koin on each call instead of being a constructor argument.
                val dailySalesConfigRepository = koin.get<DailyReportRepository>()
                // If two entries share an akrCode, associateBy keeps the last one.
                dailySalesConfigRepository.refreshEntries(useCache = !forceRefresh)
                    .associateBy { it.akrCode }
            }

            // Both fetches are already running before either await; if one throws, coroutineScope
            // cancels the other and rethrows.
            val stores = storesDeferred.await()
            val dailySalesConfigs = dailySalesConfigsDeferred.await()

            // This is false for an empty store list.
            val isShowMenuPeldeMexBanner = stores.any { store ->
                dailySalesConfigs[store.akrCode]?.importType == DataImportType.Cashless
            }
            // A null akrCode or one with no setting gives false.
            val isPeldeMex = akrCode?.let { dailySalesConfigs[it] }?.importType == DataImportType.Cashless
            // This is null when akrCode is null or is not an assigned store.
            val specifiedStore = stores.firstOrNull { it.akrCode == akrCode }

            PeldeMexDto(
                selectedStore = specifiedStore,
                isPeldeMexSpecifiedStore = isPeldeMex,
                isPeldeMexAnyStore = isShowMenuPeldeMexBanner,
                isShowPeldeMexBanner = !isBannerClosed() && isShowMenuPeldeMexBanner,
            )
        }
    }

    /** AirPay連携バナーを閉じる */
    open fun closeBanner() {
        // The flag is saved first, so later loads also hide the banner; with no current data,
        // state is left unchanged.
        setBannerClose(true)
        state.value?.dataOrNull()?.let { currentDto ->
            state.value = Result2.success(
                currentDto.copy(isShowPeldeMexBanner = false),
            )
        }
    }
}
