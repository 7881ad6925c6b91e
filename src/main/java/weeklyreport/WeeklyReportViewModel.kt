/*
 * Holds the state for one store's weekly report screen. readArguments must run first: it sets
 * akrCode from the saved bundle or the intent extras, restores an optional start date and starts
 * loadReports when no data is loaded. loadReports fetches the reports and the store in parallel
 * and publishes loading, then success or error, through uiState, with failures also sent to
 * errorEvent. saveState keeps the chosen date so that a recreated screen reselects it.
 */
package weeklyreport

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.ext.Clock
import app.boxing.awaitMaybe
import app.boxing.parseDashedDate
import app.collections.Result2 as Result
import app.collections.ProviderPair
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.domain.ServiceLocator
import jp.valnoria.domain.model.Store
import app.batch.WeeklyReport
import app.repository.ReportRepository
import app.repository.StoreRepository
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WeeklyReportViewModel(
  private val reportRepository: ReportRepository,
  private val storeRepository: StoreRepository,
  private val schedulerProvider: ProviderPair,
) : ViewModel() {
  private val mutableState = MutableStateFlow<Result<Data>?>(null)
  val uiState: StateFlow<Result<Data>?> = mutableState.asStateFlow()

  // Emits whether the current data holds any reports.
  val reports: Flow<Boolean> = flow {
    // Each new state maps to whether its data has at least one report; a null state or one without
    // data emits false.
    mutableState.collect {
      emit(it?.dataOrNull()?.reports.isNullOrEmpty().not())
    }
  }

  private val errorEventFlow = createNullStateFlow<Throwable>()
  val errorEvent = errorEventFlow.asStateFlow()

  var akrCode: String = ""
    private set

  var nowProvider: () -> Long = { Clock.now() }
    private set

  var initialDate: LocalDate? = null
    private set

  fun loadReports(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    viewModelScope.launch(ioDispatcher) {
      try {
        mutableState.value = Result.loading()
        // coroutineScope makes a failure in either fetch cancel the other and land in the catch
        // below.
        coroutineScope {
          val reports = async(ioDispatcher) {
            reportRepository.getWeeklyReports(akrCode).awaitMaybe(schedulerProvider)
          }
          val store = async(ioDispatcher) {
            storeRepository.getStore(akrCode).awaitMaybe(schedulerProvider)
          }
          val reports_result: List<WeeklyReport> = reports.await()
          val store_result: Store = store.await()
          ServiceLocator.logcat().i("WeeklyReport.store 🍣 $akrCode ${store_result.storeName}")
          // A date restored from arguments or saved state wins over the default; otherwise the
          // first report is selected, or none when the list is empty.
          val selected = WeeklyReport.create(initialDate) ?: reports_result.firstOrNull()
          mutableState.value = Result.success(
            Data(
              reports = reports_result,
              selected = selected,
              isRegiUse = store_result.isRegiUse,
              computedAt = nowProvider(),
            )
          )
        }
      } catch (ex: Throwable) {
        // A cancelled job ends quietly, without publishing an error state.
        if (ex is CancellationException) return@launch
        ServiceLocator.logcat().e(ex)
        mutableState.value = Result.error(ex)
        errorEventFlow.setEventValue(ex)
      }
    }
  }

  fun selectReport(report: WeeklyReport?) {
    // A null report is ignored.
    report ?: return
    initialDate = report.scheduledDate

    // When no data has loaded, only initialDate changes; otherwise the list, the store flag and
    // the timestamp are kept and only the selection is replaced.
    mutableState.value?.dataOrNull()?.let {
      mutableState.value = Result.success(
        Data(
          reports = it.reports,
          selected = report,
          isRegiUse = it.isRegiUse,
          computedAt = it.computedAt,
        )
      )
    }
  }

  fun readArguments(intent: Intent?, bundle: Bundle?) {
    val args = bundle ?: intent?.extras

    // A missing akrCode throws IllegalStateException, so the screen cannot start without one.
    akrCode = args?.getString(AKR_CODE) ?: error("missing akrCode.")

    // A date that fails to parse is logged and reported, and initialDate becomes null.
    initialDate = runCatching {
      (bundle ?: intent?.extras)?.getString(INITIAL_DATE)?.parseDashedDate()
    }.onFailure {
      ServiceLocator.logcat().w(it)
      ServiceLocator.errorReporter().report(it)
    }.getOrNull()

    // Loaded data skips the fetch, but a null, loading or error state triggers a new load.
    if (mutableState.value?.dataOrNull() == null) {
      loadReports()
    }
  }

  fun saveState(outState: Bundle) {
    outState.putString(AKR_CODE, akrCode)
    // The date is written in ISO form by LocalDate.toString.
    initialDate?.toString()?.let {
      outState.putString(INITIAL_DATE, it)
    }
  }

  companion object {
    private const val AKR_CODE = "akrCode"
    private const val INITIAL_DATE = "initialDate"

    /**
     * A null initialDate gives a null extra, so readArguments restores no date.
     */
    fun Intent.putArgs(akrCode: String, initialDate: String?) {
      putExtra(AKR_CODE, akrCode)
      putExtra(INITIAL_DATE, initialDate)
    }
  }

  /**
   * computedAt holds the nowProvider time of the fetch and survives later selection changes.
   */
  data class Data(
    val reports: List<WeeklyReport>,
    val selected: WeeklyReport?,
    val isRegiUse: Boolean,
    val computedAt: Long,
  )
}
