/*
 * Groups three view bindings, the last nullable, with a mutable nullable flag that defaults to
 * null.
 */
package jp.valnoria.ui.dailyreport

import jp.valnoria.databinding.DiffColumnBinding
import app.databinding.FrameTextRowBinding
import app.databinding.ImageButtonRowBinding

class DailyReportColumns(
    val column1: ImageButtonRowBinding,
    val column2: FrameTextRowBinding,
    val column3: DiffColumnBinding?,
    var flag: Boolean? = null,
)
