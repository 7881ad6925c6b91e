/*
 * Shows a staff attendance timeline. A single TimelineLayout helper is built from two theme
 * colors, a row height and dp converters, and all the work goes through it. showAttendance gives
 * the helper a new schedule and has it add child views to this layout. onDraw has it paint onto
 * the canvas under those children, and onMeasure widens this view to its totalWidth.
 */
package jp.valnoria.ui.dailyreport.labor

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.dailyreport.note.DailyShiftAttendance2 as DailyShiftAttendance
import app.android.ext.dpToPx
import app.android.ext.dpToPxRounded
import java.time.LocalDateTime
import jp.valnoria.R
import schedule.TimelineLayout
import app.text2.primaryHeight
import app.ui.util.getColor

class DailyReportLaborStaffsLinearLayout : LinearLayout {

    private val layoutHelper: TimelineLayout = TimelineLayout(
            context.getColor(R.color.eventViewBorderLineColor),
            context.getColor(R.color.background),
            primaryHeight,
            { context.dpToPxRounded(it) },
            { context.dpToPx(it) }
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // ViewGroups skip onDraw by default, so without this call the helper's painting would
        // never appear.
        setWillNotDraw(false)
        // The padding keeps children clear of a top band one row high and a bottom band as tall as
        // the helper's labelWidth.
        setPadding(0, layoutHelper.rowHeight, 0, layoutHelper.labelWidth)
    }

    fun showAttendance(startOfTable: LocalDateTime, dailyShiftAttendance: DailyShiftAttendance) {
        layoutHelper.setSchedule(startOfTable, dailyShiftAttendance.staffs)
        // Old children are cleared after the new schedule is set, so repeated calls replace the
        // rows instead of stacking them.
        removeAllViews()
        layoutHelper.populate(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layoutHelper.draw(canvas, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is changed; the height stays as LinearLayout measured it. For example,
        // with totalWidth 1200 and an AT_MOST 800 spec, the result is 800 with the too-small state
        // flag set; with UNSPECIFIED it is 1200.
        setMeasuredDimension(View.resolveSizeAndState(Math.max(suggestedMinimumWidth, layoutHelper.totalWidth), widthMeasureSpec, 0), measuredHeightAndState)
    }
}
