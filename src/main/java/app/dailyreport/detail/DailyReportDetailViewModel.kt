/*
 * Loads a daily report for a note and exposes its load state, selection, errors and derived flags
 * as LiveData or StateFlow for a detail screen. fetchNote resolves the report id, observes the
 * repository and pushes Result2 values into reportStateFlow, and canSubmit and canComment compare
 * that state with noteIdInput and postState. Stamp handling runs through
 * DailyReportStampController, which calls back into fetchNote and postError. handleNoteAction
 * performs its navigation only once, and only after the report state has become Success. Most
 * interface members are forwarded to the delegates passed to the constructor.
 */
package app.dailyreport.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.BatchDateDelegate
import app.chat.CompositeDisposableDelegate
import app.chat.ScheduleViewModel
import app.collections.Event
import app.collections.ProviderPair
import app.collections.Result2
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.createNullStateFlow
import app.collections.postEventValue
import app.collections.setEventValue
import app.collections.setValueOrPost
import app.dailyreport.note.Note2
import app.logging.Logger
import app.repository.DailyReportRepository2
import app.repository.StoreRepository
import dailyreport.note.DailyReportCallbacks
import dailyreport.note.DailyReportNoteActions
import dailyreport.note.DailyReportStampController
import dailyreport.note.DailyReportUsable
import dailyreport.note.DailyReportViewModel
import dailyreport.note.ItemDelegate
import dailyreport.note.SnackBarDelegate
import jp.valnoria.domain.model.dailyreport.DailyReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

/**
 * 日報詳細画面のViewModel。
 */
class DailyReportDetailViewModel(
    private val dailyReportDelegate: DailyReportNoteActions,
    private val dailyReportCommentDelegate: ItemDelegate,
    private val compositeDisposableDelegate: CompositeDisposableDelegate,
    private val snackBarDelegate: SnackBarDelegate,
    private val dailyReportRepository: DailyReportRepository2,
    private val schedulerProvider: ProviderPair,
    private val batchDateDelegate: BatchDateDelegate,
    private val storeRepository: StoreRepository,
) : ViewModel(),
    DailyReportUsable,
    DailyReportCallbacks,
    DailyReportNoteActions by dailyReportDelegate,
    ItemDelegate by dailyReportCommentDelegate,
    CompositeDisposableDelegate by compositeDisposableDelegate,
    SnackBarDelegate by snackBarDelegate {
    /**
     * Becomes true in navigateToComment and goes back to false in consumeRefreshPending or when
     * postState emits a Success.
     */
    private val _refreshFlag = MediatorLiveData<Boolean>()
    val refreshFlag: LiveData<Boolean> = _refreshFlag

    // LiveDataで選択筆を管理
    private val _selectedNoteFlow = createMutableLiveData<Note2>()
    val selectedNoteFlow = _selectedNoteFlow.asLiveData()

    private val _errorFlow = createNullStateFlow<Throwable?>()
    val errorFlow = _errorFlow.asStateFlow()

    // 業務日報のロード状態を管理
    private val _reportStateFlow =
        MutableLiveData<Result2<DailyReport>>(Result2.empty())
    val reportStateFlow: LiveData<Result2<DailyReport>> = _reportStateFlow

    /**
     * Starts as "" and is public and mutable; when postState emits a Success it is cleared to "",
     * which recomputes canSubmit to false.
     */
    val noteIdInput = MutableLiveData("")

    private val _canSubmit = MediatorLiveData<Boolean>()
    val canSubmit: MediatorLiveData<Boolean> = _canSubmit

    private val _canComment = MediatorLiveData<Boolean>()
    val canComment: MediatorLiveData<Boolean> = _canComment

    val noteController: ScheduleViewModel by lazy { createNoteController() }

    /**
     * Holds only the latest load job, so the next fetchNote can cancel it; if the reference has
     * been cleared, cancel is skipped.
     */
    private var loadJob: WeakReference<Job>? = null
    /**
     * Set after the first handleNoteAction call that finds a loaded report; it is never reset.
     */
    private var handled = false

    init {
        // canSubmit is recomputed only when noteIdInput or postState changes, not when the
        // report state changes alone.
        _canSubmit.addSource(noteIdInput) { updateCanSubmit(_canSubmit) }
        _canSubmit.addSource(postState) { updateCanComment(_canSubmit) }
        _canComment.addSource(postState) { updateCommentable(_canComment) }
        // Starts false, so consumeRefreshPending returns false until navigateToComment sets it.
        _refreshFlag.value = false
        _refreshFlag.addSource(postState) { clearNoteOnReport(it) }
        noteController.startLoadDelays()
    }

    private fun updateCanSubmit(canSubmit: MediatorLiveData<Boolean>) {
        // The !! requires that noteIdInput is never set to null; it starts as "".
        val noteId = noteIdInput.value!!
        // For example, a noteId of "" gives false, and "n1" with a Success report gives true.
        canSubmit.value = noteId.isNotEmpty() && _reportStateFlow.value is Result2.Success<DailyReport>
    }

    private fun updateCanComment(canSubmit: MediatorLiveData<Boolean>) {
        // True only when postState holds something other than Empty and the report has loaded.
        canSubmit.value = postState.value !is Result2.Empty<*> && _reportStateFlow.value is Result2.Success<DailyReport>
    }

    private fun updateCommentable(canComment: MediatorLiveData<Boolean>) {
        // Commenting is allowed only while postState is Empty.
        canComment.value = postState.value is Result2.Empty<*>
    }

    override fun dismissDialog() {
        dailyReportDelegate.dismissDialog()
    }

    // The reacted-stamp sheet's handle sends a close event, which its binding turns into hiding the sheet.
    private val closeEvent = MutableLiveData<Event<Unit>>()
    val event: LiveData<Event<Unit>> = closeEvent

    fun onMoreClicked() {
        closeEvent.value = Event(Unit)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    private fun clearNoteOnReport(noteResult: Result2<*>?) {
        // Only Success results clear the state; null and any other Result2 leave it unchanged.
        if (noteResult != null && noteResult is Result2.Success) {
            _refreshFlag.value = false
            noteIdInput.value = ""
        }
    }

    private fun createNoteController(): ScheduleViewModel {
        return ScheduleViewModel(
            schedulerProvider,
            storeRepository,
            batchDateDelegate,
            ::createCoroutineScope
        )
    }

    /**
     * Passed as a function reference, so ScheduleViewModel gets the scope by calling it rather
     * than receiving a value.
     */
    private fun createCoroutineScope(): CoroutineScope = this.viewModelScope

    override val coroutineScope: CoroutineScope
        get() = viewModelScope

    fun onNotesShown() {}

    override fun navigateToComment(targetNoteId: String, item: DailyReport) {
        _refreshFlag.value = true
    }

    // noteIdに一致する筆を選択する
    override fun navigateToStamp(targetNoteId: String, item: DailyReport) {
        // Takes the first note whose noteId matches; if no note matches, the method returns and
        // nothing is posted.
        val selectedNote = item.notes.firstOrNull { note: Note2 ->
            note.noteId == targetNoteId
        } ?: return
        _selectedNoteFlow.postEventValue(selectedNote)
    }

    fun stampController(): DailyReportStampController {
        // Returns the same instance as commentHandler.
        return this.commentHandler
    }

    override val commentHandler = DailyReportStampController(
        this,
        dailyReportRepository,
        this::onNoteIdSelected,
        this::postError
    )

    /**
     * Reloads with checkWithUuid false, so the report id is found through findNote's
     * parentDailyReportId.
     */
    private fun onNoteIdSelected(noteId: String) {
        fetchNote(noteId, false)
    }

    private fun postError(t: Throwable) {
        _errorFlow.setEventValue(t)
    }

    /**
     * A null input reads as "".
     */
    val noteId: String
        get() = noteIdInput.value.orEmpty()

    fun consumeRefreshPending(): Boolean {
        // Read-and-clear: each navigateToComment makes only the next call return true.
        return if (_refreshFlag.value == true) {
            _refreshFlag.value = false
            true
        } else {
            false
        }
    }

    // 業務日報運用
    fun loadLaborCostDetail(dailyReportId: String) {
        // Exceptions, including cancellation, are caught by runCatching and logged; nothing is
        // written back to the report state.
        viewModelScope.launch {
            runCatching {
                // 表示中の業務日報
                val dailyReport: DailyReport =
                    reportStateFlow.value?.dataOrNull()?.takeIf { it.reportId == dailyReportId }
                        ?: error("missing dailyReport.")

                dailyReportRepository.fetchDailyLaborCost(dailyReport)
            }.onFailure { t: Throwable ->
                Logger.error(t, "getLaborCostInDailyReportDetail failed.")
            }
        }
    }

    // 基本クエリ
    fun fetchNote(
        noteId: String,
        checkWithUuid: Boolean,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // 起動中のジョブがあれば停止
        loadJob?.get()?.cancel()
        // Cancelling the previous job first means an older collection stops and cannot overwrite
        // the state of this newer load.
        val newJob = this.viewModelScope.launch(ioDispatcher) {
            runCatching {
                // 前回の業務日報状態をリセット
                _reportStateFlow.setValueOrPost(Result2.empty())
                // checkWithUuid picks the lookup: true asks fetchDailyReport for the id, and false
                // takes the parent id of the note that findNote returns.
                val queryDailyReportId: String = if (checkWithUuid) {
                    dailyReportRepository.fetchDailyReport(noteId)
                } else {
                    dailyReportRepository.findNote(noteId)?.parentDailyReportId
                        ?: error("missing dailyReportId for noteId=$noteId")
                }
                Logger.debug("noteId=$noteId, dailyReportId=$queryDailyReportId")
                // Collection keeps running, so every later non-null emission replaces the state
                // with a new Success until the job is cancelled.
                dailyReportRepository.observeDailyReport(
                    noteId,
                    queryDailyReportId
                ).collect { entity: DailyReport? ->
                    entity ?: return@collect
                    _reportStateFlow.setValueOrPost(
                        Result2.Success(entity)
                    )
                }
            }.onFailure { t: Throwable ->
                if (t is CancellationException) return@launch
                Logger.error(t, "load or query failed.")
                // Any other exception, including the missing-id error above, becomes a failure
                // state.
                _reportStateFlow.setValueOrPost(Result2.failure(t))
            }
        }
        // 次回呼び出し時にキャンセルできるよう保持
        loadJob = WeakReference(newJob)
    }

    // 初回のみ、種別に応じたアクションを実行する
    fun handleNoteAction(noteId: String, type: DailyReportViewModel.NavigationType) {
        if (handled) return
        // If the report has not loaded yet, this returns without setting handled, so a later call
        // can still act; for example, a call while the state is Empty does nothing, and a call
        // after Success runs the action.
        val dailyReport = (_reportStateFlow.value as? Result2.Success)
            ?.data ?: return

        when (type) {
            DailyReportViewModel.NavigationType.COMMENT -> {
                navigateToComment(noteId, dailyReport)
            }

            DailyReportViewModel.NavigationType.STAMP -> {
                navigateToStamp(noteId, dailyReport)
            }

            // REFRESH takes no action but still marks the action as handled.
            DailyReportViewModel.NavigationType.REFRESH -> {
                // 何もしない
            }
        }
        handled = true
    }
}
