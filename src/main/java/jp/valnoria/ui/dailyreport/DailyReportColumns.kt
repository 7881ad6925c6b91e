package jp.valnoria.ui.dailyreport

import databinding.Column3Binding
import app.databinding.FrameTextRowBinding
import app.databinding.ImageButtonRowBinding

/**
 * Groups three row bindings. column3 may be null, and flag starts null.
 */
class DailyReportColumns(
    val col1: ImageButtonRowBinding,
    val col2: FrameTextRowBinding,
    val column3: Column3Binding?,
    var flag: Boolean? = null,
)
