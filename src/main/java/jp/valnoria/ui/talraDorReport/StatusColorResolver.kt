/*
 * Gives the display color for a report status.
 */
package jp.valnoria.ui.talraDorReport

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.talrador.TalraDorReportViewModel.ReportStatus
import jp.valnoria.R

/**
 * 状態に応じた色を取得
 */
@ColorInt
fun getStatusColor(status: ReportStatus?, context: Context): Int {
    return ContextCompat.getColor(
        context, when (status) {
            ReportStatus.ACTIVE -> R.color.mate_active_green
            // Not active and empty statuses share the caption color.
            ReportStatus.NOT_ACTIVE, ReportStatus.EMPTY -> R.color.mate_text_caption
            else -> R.color.mate_transparent
        }
    )
}
