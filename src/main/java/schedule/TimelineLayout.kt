package schedule

import app.boxing.BlankChecks
import app.dailyreport.note.DailyShiftAttendance2.DailyShiftStaff
import app.databinding.FrameContainerBinding3
import app.databinding.FrameItemBinding
import app.databinding.FrameItemBinding2
import app.databinding.FrameTextBinding2
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.Temporal
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class TimelineLayout(
    private val textColor: Int, private val barColor: Int, scale: Float,
    dp2pxInt: (Float) -> Int,
    dp2pxFloat: (Float) -> Float,
) {

    private val padding = dp2pxInt(8F)
    val rowHeight = dp2pxInt(8F) + dp2pxInt(24F) + padding
    val labelWidth = dp2pxInt(24F) + padding
    private val headerHeight = dp2pxInt(32F)

    private val segmentWidth = dp2pxInt(24F)
    private val strokeWidth = dp2pxInt(1F)
    private val columnStep = segmentWidth + strokeWidth // horizontal pixels for 1 hour
    private val labelPadding = dp2pxInt(24F)

    /*..............................................................................................
    // Core types
*/
    enum class SegmentType {

        Planned,
        Actual,
        ActualWithoutEnd,
    }

    class Segment(
        val type: SegmentType, val start: Long, val end: Long, var label: String? = null
    ) {

        val duration: Long
            get() = end - start
    }

    /*..............................................................................................
    // Measures, all in pixels
*/

    private val halfSegment = segmentWidth * 0.5F
    private val textSize = dp2pxFloat(14F)
    private val textBaseline = rowHeight - (padding + labelPadding / 2 + scale * textSize / 1000F)

    companion object TimeUnits {

        // convert duration in seconds to width in pixels
        fun secondsToPixels(seconds: Long, pixelsPerHour: Int) =
            (seconds * pixelsPerHour / 3600F).roundToInt()

        // convert width in pixels to duration in seconds
        fun secondsPerUnit(pixels: Int, pixelsPerHour: Int) =
            (pixels * 3600F / pixelsPerHour).roundToLong()

        fun secondsBetween(a: Temporal, b: Temporal) = Duration.between(a, b).toSeconds()
    }

    /**
     * Shortest drawn segment, in seconds: 4dp converted at columnStep pixels per hour, e.g. 8 px
     * at 50 px/hour gives 576 s.
     */
    private val minDuration = secondsPerUnit(dp2pxInt(4F), columnStep)
    /**
     * Length given to a segment that has no end time, so it still gets a visible span.
     */
    private val maxDuration = secondsPerUnit(dp2pxInt(120F), columnStep)

    var totalWidth = 0
        private set

    private var offsetX = 0

    /*..............................................................................................
    // Required data
*/
    private var startOfTable: LocalDateTime = LocalDateTime.MIN

    private var hourLabels = emptyList<String>()
    private var rows = emptyList<List<Segment>>()

    private val rect = Rect()

    private val paint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = this@TimelineLayout.textSize
    }

    private fun addSegment(
        list: MutableList<Segment>, type: SegmentType, start: LocalDateTime, end: LocalDateTime?
    ) {

        // Seconds from the table start; negative when the shift starts before it.
        var startSeconds = secondsBetween(startOfTable, start)
        var endSeconds =
            if (end != null) secondsBetween(startOfTable, end) else startSeconds + maxDuration

        val days = 3L // number of full days allowed in the table
        val minSeconds = -24L * 3600 // 1 day before the start of the table
        val maxSeconds = days * 24 * 3600 // 3 days after the start of the table

        if (end == null) { // segment without end time
            if (startSeconds in minSeconds..maxSeconds) { // and it starts in the visible range
                // note we do allow max duration to end later than the table limits
                list += Segment(type, startSeconds, endSeconds)
            }
        } else { // segment with start and end time
            // Clamp to the window from one day before to three days after the table start.
            if (startSeconds < minSeconds) startSeconds = minSeconds
            if (endSeconds > maxSeconds) endSeconds = maxSeconds

            val duration = endSeconds - startSeconds
            // Drops segments that end before they start, or that lie wholly outside the window
            // after clamping.
            if (duration > 0) {
                // extend too short segments to the minimum duration, keeping them inside the table
                if (duration < minDuration) {
                    // Moves the start back so the stretched segment still ends by maxSeconds.
                    if (startSeconds + minDuration > maxSeconds) startSeconds = maxSeconds - minDuration
                    endSeconds = startSeconds + minDuration
                }

                list += Segment(type, startSeconds, endSeconds)
            }
        }
    }

    // position the view horizontally at the segment start
    private fun applyStartMargin(segment: Segment, view: View) {
        // Throws ClassCastException unless the view's params support margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // offsetX keeps segments that start before the table at a non-negative margin.
        params.marginStart = offsetX + secondsToPixels(segment.start, columnStep)
        // setLayoutParams requests a new layout; changing the fields alone does not.
        view.layoutParams = params // must be reassigned
    }

    // size the view to the segment duration
    private fun applyWidth(segment: Segment, view: View) {
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.width = secondsToPixels(segment.duration, columnStep)
        view.layoutParams = params
    }

    /**
     * Creates the segments of a single staff and decides which of them show the staff name.
     */
    private fun buildSegments(staff: DailyShiftStaff): List<Segment> {

        // Planned segments come first, then actual ones. partition keeps this order, so "first"
        // below follows the staff's shift order.
        val list = buildList<Segment> {

            staff.plannedShifts.forEach { plannedShift ->

                addSegment(
                    this,
                    SegmentType.Planned,
                    plannedShift.plannedStartTime,
                    plannedShift.plannedEndTime
                )
            }

            staff.actualShifts.forEach { actualShift ->

                addSegment(
                    this,
                    if (actualShift.actualEndTime == null) {
                        SegmentType.ActualWithoutEnd
                    } else {
                        SegmentType.Actual
                    },
                    actualShift.actualStartTime,
                    actualShift.actualEndTime
                )
            }
        }

        /// With segments in hand, we decide where to print names of the staff.
        /// This is the first actual segment, or else the first planned segment.
        /// We also print the name on all unfinished segments.

        // group planned segments separately from the rest of segments:
        val (plannedSegments, threeZoneSegments) = list.partition { segment ->

            segment.type == SegmentType.Planned
        }

        // determine the best place to print name
        val listToPrint =
            if (threeZoneSegments.isNotEmpty()) threeZoneSegments else plannedSegments
        // Nothing is labelled when every shift fell outside the window.
        listToPrint.firstOrNull()?.label = staff.staffName

        // force to print name for unfinished segments
        list.forEach { segment ->

            if (segment.type == SegmentType.ActualWithoutEnd) {
                // An unfinished segment may also be the first one; setting the same name again is
                // harmless.
                segment.label = staff.staffName
            }
        }

        return list
    }

    private fun inflateSegment(
        segment: Segment,
        inflater: LayoutInflater,
        layout: FrameLayout
    ): ViewBinding {
        // ActualWithoutEnd gets only a start margin and keeps the layout's own width.
        return when (segment.type) {

            SegmentType.Planned -> {
                val binding = FrameItemBinding2.inflate(inflater, layout, true)
                // A null label leaves the layout's default text in place.
                segment.label?.let { binding.titleText.text = it }
                applyStartMargin(segment, binding.staffNameParent)
                applyWidth(segment, binding.timeZoneView)
                binding
            }

            SegmentType.Actual -> {
                val binding = FrameItemBinding.inflate(inflater, layout, true)
                segment.label?.let { binding.mTitle.text = it }
                applyStartMargin(segment, binding.staffNameParent)
                applyWidth(segment, binding.timeZoneView)
                binding
            }

            SegmentType.ActualWithoutEnd -> {
                val binding = FrameTextBinding2.inflate(inflater, layout, true)
                if (segment.label != null) {
                    binding.textView.text = segment.label
                }
                applyStartMargin(segment, binding.staffNameParent)
                binding
            }
        }
    }

    // prepare hour labels, segments and horizontal bounds
    fun setSchedule(startOfTable: LocalDateTime, staffs: List<DailyShiftStaff>) {

        // Must be set before buildSegments, because addSegment measures from it.
        this.startOfTable = startOfTable

        /* fill hour labels */
        val range = 0 until 24
        // Labels wrap past midnight, e.g. a 22:00 start gives "22", "23", "0", ...
        hourLabels = range.map { i ->
            val hour = startOfTable.plusHours(i.toLong())
            hour.hour.toString()
        }

        // Staff for which nullIfEmpty yields null get no row.
        rows = staffs.mapNotNull { staff ->
            BlankChecks.nullIfEmpty(buildSegments(staff))
        }

        val all = rows.flatten()

        /*--Bounding box detection */

        // select min and max start/end values over all segments from all staffs
        // this will determine minX and maxX (bounding box horizontal span)

        val minX = minOf(secondsToPixels(all.minOfOrNull { it.start } ?: 0L, columnStep), -headerHeight)
        // Always wide enough for the 24 hour columns plus headerHeight.
        val maxX = maxOf(
            secondsToPixels(all.maxOfOrNull { it.end } ?: 0L, columnStep),
            // 24 is the fixed total visible columns:
            columnStep * 24 + headerHeight
        )

        /* affine offset and size */
        offsetX = -minX
        // Example: earliest start -3600 s at 50 px/hour is -50 px. With headerHeight 64, minX is
        // -64, offsetX is 64 and the table's hour 0 sits at x=64.
        totalWidth = maxX - minX
    }

    /**
     * Creates frame layouts for each staff-row.
     */
    fun populate(parent: ViewGroup) {

        // Rows are appended. Existing children of parent are kept, so calling this twice adds each
        // row again.
        val inflater = LayoutInflater.from(parent.context)

        rows.forEach { row: List<Segment> ->

            val binding = FrameContainerBinding3.inflate(inflater, parent, false)
            row.forEach { segment ->

                inflateSegment(segment, inflater, binding.rowParent)
            }
            // Attached only after its segments are inflated into rowParent.
            parent.addView(binding.root)
        }
    }

    /**
     * Draw hours (vertical lines and hour labels).
     */
    fun draw(canvas: Canvas, height: Int) {

        val y1 = rowHeight - padding
        val y2 = height - labelWidth + padding

        // Starting at offsetX lines hour 0 up with segments that start at 0 seconds.
        var start = offsetX

        // paint vertical column background lines/rects and labels
        for (i in 0 until 24) {
            // Before setSchedule no labels exist, but the columns are still drawn.
            hourLabels.getOrNull(i)?.let { hourString ->
                val middle = start + halfSegment
                // The same paint draws text and bars, so its colour is set before each use.
                paint.color = textColor
                canvas.drawText(hourString, middle, textBaseline, paint)
            }
            rect.left = start
            rect.right = segmentWidth + start
            rect.top = y1
            rect.bottom = y2
            paint.color = barColor
            canvas.drawRect(rect, paint)
            start += columnStep
        }
    }
}
