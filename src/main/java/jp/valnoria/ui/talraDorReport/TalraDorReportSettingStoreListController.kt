/*
 * Fills an Epoxy list from a Result of report statuses. It shows a progress row while the result
 * is empty or loading. On failure it shows a logged error row with retry. On success it shows one
 * row per store. The row actions are handed back to the owner through the two constructor
 * callbacks, so the controller itself holds no navigation or fetch logic.
 */
package jp.valnoria.ui.talraDorReport

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import app.collections.Result2 as Result
import talrador.report.TalraDorReportStatusList.TalraDorReportStatus
import jp.valnoria.R
import logging.Logger
import app.ui.models.ErrorBindingModel as ErrorBindingModel_
import app.ui.models.TalraDorReportSettingStoreStatusBindingModel as FocusMenuReportSettingStoreStatusBindingModel_
import app.ui.models.InitialProgressBindingModel as InitialProgressBindingModel_

class TalraDorReportSettingStoreListController(
    private val context: Context,
    private val onStoreClick: (akrCode: String, storeName: String) -> Unit,
    private val onErrorRetry: () -> Unit,
) : TypedEpoxyController<Result<List<TalraDorReportStatus>>>() {

    /**
     * Each call replaces the whole model set for the given state. Epoxy diffs it against the
     * previous build by model id.
     */
    override fun buildModels(talraDorReportStatusListState: Result<List<TalraDorReportStatus>>) {
        when (talraDorReportStatusListState) {
            is Result.Empty, is Result.Loading -> {
                // Empty and Loading share one progress row with a fixed id, so switching between
                // them does not replace it.
                InitialProgressBindingModel_()
                    .id("initial_progress")
                    .addTo(this)
            }

            is Result.Failure -> {
                ErrorBindingModel_()
                    .also { error ->
                        Logger.d(talraDorReportStatusListState.exception, "failure")
                        error.id("error")
                        error.setTitle(context.getString(R.string.report_connect_server_failed))
                        // A tap on the error row only calls onErrorRetry; the owner decides how to
                        // reload.
                        error.setListener { onErrorRetry() }
                    }
                    .addTo(this)
            }

            is Result.Success -> {
                // An empty success list adds no models, so the list shows nothing rather than the
                // progress or error row.
                talraDorReportStatusListState.data.forEachIndexed { index, talraDorReportStatus ->
                    FocusMenuReportSettingStoreStatusBindingModel_()
                        .also { storeStatus ->
                            storeStatus.id("store_status_$index")
                            storeStatus.setStoreName(talraDorReportStatus.storeName)
                            // The status label is chosen by isValid: the valid string when true,
                            // the invalid string when false.
                            storeStatus.setStatus(
                                context.getString(
                                    when (talraDorReportStatus.isValid) {
                                        true -> R.string.report_status_valid
                                        false -> R.string.report_status_invalid
                                    }
                                )
                            )
                            storeStatus.setListener {
                                // Both values are read from the captured status, so each row
                                // reports the store it was built for.
                                onStoreClick(talraDorReportStatus.akrCode, talraDorReportStatus.storeName)
                            }
                        }
                        .addTo(this)
                }
            }
        }
    }
}
