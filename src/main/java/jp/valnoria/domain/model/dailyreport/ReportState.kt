/*
 * A report state is Zero, ReflectNextDay or Data text, and isData is true only for Data.
 */
package jp.valnoria.domain.model.dailyreport

sealed class ReportState {
    val isData: Boolean
        get() = this is Data

    data object Zero : ReportState()

    data object ReflectNextDay : ReportState()

    data class Data(val data: String) : ReportState()
}
