/*
 * Holds the state of a daily report cost-editing screen: the cost status as first loaded, the
 * edited copy wrapped in a Result, a saving flag, one-shot error events and the note status
 * returned after a save. restoreState is expected to run first. It restores both copies from temp
 * files named in the Bundle, sets akrCode, businessDate and isEditable, and calls loadCostStatus
 * only when no edited copy came back. Loads and saves run in viewModelScope on an IO dispatcher by
 * default, await repository results through awaitMaybe with the scheduler pair, and publish
 * outcomes to LiveData. saveState writes both copies to temp files so restoreState can read them
 * again.
 */
package app.dailyreport.costnote

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.FileUtils
import app.boxing.awaitMaybe
import app.chat.CompositeDisposableDelegate
import app.collections.ProviderPair
import app.collections.Result2 as Result
import app.collections.Event
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.postEventValue
import app.collections.setValueOrPost
import app.repository.DailyReportRepository2 as DailyReportRepository
import java.time.LocalDate
import java.util.concurrent.CancellationException
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import app.moshi.adapter.MoshiProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.domain.crashRecorder
import app.domain.logcat
import app.repository.DailyReportCostNoteRepository

class DailyReportCostViewModel(
    private val dailyReportCostNoteRepository: DailyReportCostNoteRepository,
    private val dailyReportRepository: DailyReportRepository,
    private val compositeDisposableDelegate: CompositeDisposableDelegate,
    private val schedulerProvider: ProviderPair
) : ViewModel(),
    CompositeDisposableDelegate by compositeDisposableDelegate {
    /**
     * Stays empty until restoreState sets it; reloadCostStatus passes it on unchanged.
     */
    var akrCode = ""
        private set
    /**
     * Stays EPOCH until restoreState parses argDate, so reloads before that would use EPOCH when
     * no costStatus has been loaded.
     */
    var businessDate: LocalDate = LocalDate.EPOCH
        private set
    var isEditable = false
        private set

    /** 原価データ(編集前) */
    var costStatus: DailyReportCostStatus? = null
        private set

    /** 原価データ(編集中) */
    private val _costStatusFlow = MutableLiveData<Result<DailyReportCostStatus>>()
    /**
     * Null until a load starts or restoreState restores an edited copy; restoreState reads that
     * null as the signal to load.
     */
    val costStatusFlow: LiveData<Result<DailyReportCostStatus>> = _costStatusFlow

    /**
     * True from the start of saveCostStatus until its finally block runs.
     */
    private val _savingFlow = MutableLiveData(false)
    val savingFlow: LiveData<Boolean> = _savingFlow

    /**
     * Only save failures arrive here, each wrapped in an Event so it is handled once; load
     * failures go into costStatusFlow as Result.error instead.
     */
    private val _errorEventFlow = createMutableLiveData<Throwable>()
    val errorEventFlow: LiveData<Event<Throwable>?> = _errorEventFlow.asLiveData()

    /**
     * Non-null only after a save succeeds; loadCostStatus and clearNoteStatus reset it.
     */
    private val _noteStatusFlow = MutableLiveData<DailyReportNoteStatus?>(null)
    val noteStatusFlow: LiveData<DailyReportNoteStatus?> = _noteStatusFlow

    /**
     * Disposes the disposables held by the delegated CompositeDisposableDelegate when the
     * ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    companion object {}

    fun clearNoteStatus() {
        _noteStatusFlow.setValueOrPost(null)
    }

    /**
     * 原価データの取得
     */
    fun loadCostStatus(
        akrCode: String,
        businessDate: LocalDate,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // Cleared before the coroutine starts so a note status from an earlier save is not shown
        // alongside the new data.
        _noteStatusFlow.setValueOrPost(null)
        viewModelScope.launch(ioDispatcher) {
            try {
                // postValue is used because this block runs on the IO dispatcher, not the main
                // thread.
                _costStatusFlow.postValue(Result.loading())
                val costStatus = dailyReportCostNoteRepository.getCostStatus(akrCode, businessDate)
                    .awaitMaybe(schedulerProvider)
                // Stored before posting success so reloadCostStatus can reuse the loaded
                // businessDate.
                this@DailyReportCostViewModel.costStatus = costStatus
                _costStatusFlow.postValue(Result.success(costStatus))
            } catch (e: Throwable) {
                logcat.e(e)
                crashRecorder.recordException(e)
                _costStatusFlow.postValue(Result.error(e))
            }
        }
    }

    /**
     * 原価データの再取得
     */
    fun reloadCostStatus(): LocalDate {
        // The loaded status's date wins over the argument date: if one was loaded, its
        // businessDate is reused; otherwise the value parsed in restoreState is. The caller gets
        // back the date that was used.
        val businessDate = costStatus?.businessDate ?: businessDate
        loadCostStatus(akrCode, businessDate)
        return businessDate
    }

    /**
     * 原価データの登録
     */
    fun saveCostStatus(
        costStatus: DailyReportCostStatus,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // Set before launching so observers see the saving state right away.
        _savingFlow.setValueOrPost(true)
        viewModelScope.launch(ioDispatcher) {
            try {
                val resultDelNote = dailyReportCostNoteRepository.registerCostStatus(costStatus)
                    .awaitMaybe(schedulerProvider)
                // The registration result's data is saved locally only when it is a DailyReport;
                // any other type is ignored.
                val dailyReport = resultDelNote.data as? DailyReport
                if (dailyReport != null) {
                    dailyReportRepository.saveDailyReport(dailyReport)
                }
                // Uses the akrCode and date of the saved status, not the ViewModel's fields.
                val result = dailyReportCostNoteRepository.getNoteStatus(costStatus.akrCode, costStatus.businessDate)
                    .awaitMaybe(schedulerProvider)
                _noteStatusFlow.setValueOrPost(result)
            } catch (e: Throwable) {
                // Cancellation, for example when viewModelScope is cleared, is not logged or shown
                // as an error.
                if (e !is CancellationException) {
                    logcat.e(e)
                    crashRecorder.recordException(e)
                    _errorEventFlow.postEventValue(e)
                }
            } finally {
                // Runs on success, failure and cancellation, so the saving flag never stays true.
                _savingFlow.setValueOrPost(false)
            }
        }
    }

    fun restoreState(
        bundle: Bundle?,
        argAkrCode: String,
        argDate: String,
        isEditable: Boolean
    ) {
        // Keys match those written by saveState; each value is a temp file name that holds JSON.
        val fileNameCostDataLoaded = bundle?.getString("dataLoaded")
        if (fileNameCostDataLoaded != null) {
            val str = FileUtils.readStringFile(fileNameCostDataLoaded)
            if (str != null) {
                val costStatus = MoshiProvider.moshi
                    .adapter(DailyReportCostStatus::class.java)
                    .fromJson(str)
                // If parsing yields null, the current costStatus is kept.
                if (costStatus != null) {
                    this.costStatus = costStatus
                }
            }
        }

        val fileNameCostDataEditing = bundle?.getString("dataEditing")
        if (fileNameCostDataEditing != null) {
            val str = FileUtils.readStringFile(fileNameCostDataEditing)
            if (str != null) {
                MoshiProvider.moshi
                    .adapter(DailyReportCostStatus::class.java)
                    .fromJson(str)?.let { editingStatus ->
                        _costStatusFlow.value = Result.success(editingStatus)
                    }
            }
        }

        akrCode = argAkrCode
        businessDate = LocalDate.parse(argDate)
        this.isEditable = isEditable
        // For example, on first creation the bundle is null, so nothing is restored and a load
        // starts with argDate; after a restore that brought back an edited copy, no load runs and
        // the edits are kept.
        if (_costStatusFlow.value == null) {
            val businessDate = costStatus?.businessDate ?: businessDate
            loadCostStatus(akrCode, businessDate)
        }
    }

    fun saveState(context: Context, outState: Bundle, editingCostStatus: DailyReportCostStatus?) {
        // The original copy is written only if one was loaded or restored.
        costStatus?.let { costStatus ->
            val costStatusJson = MoshiProvider.moshi
                .adapter(DailyReportCostStatus::class.java)
                .toJson(costStatus)
            if (costStatusJson != null) {
                val fileName =
                    FileUtils.writeStringToTempFile(costStatusJson, context)
                if (fileName != null) {
                    outState.putString("dataLoaded", fileName)
                }
            }
        }

        // Prefers the caller's in-progress edits and otherwise falls back to whatever data
        // costStatusFlow holds.
        val costStatus = editingCostStatus ?: costStatusFlow.value?.dataOrNull()
        if (costStatus != null) {
            val costEditingJson = MoshiProvider.moshi
                .adapter(DailyReportCostStatus::class.java)
                .toJson(costStatus)
            if (costEditingJson != null) {
                val fileName =
                    FileUtils.writeStringToTempFile(costEditingJson, context)
                if (fileName != null) {
                    outState.putString("dataEditing", fileName)
                }
            }
        }
    }

    /**
     * Replaces only the edited copy; costStatus, the loaded original, is unchanged. Must run on
     * the main thread.
     */
    fun updateCostStatus(newData: DailyReportCostStatus) {
        _costStatusFlow.value = Result.success(newData)
    }
}
