package jp.valnoria.ui.transferdetail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import app.domain.crashRecorder
import app.domain.logcat
import app.android.ext.Clock
import app.android.ext.moveTo
import kotlin.math.roundToInt

/**
 * A 2D scrollable table built on a plain ViewGroup.
 * Only cells that are (at least partially) visible exist as child views.
 * getLocalVisibleRect defines visibility, i.e.
 * what is visible outside the table layout frame (e.g. when it the table is placed into a scrollview) is invisible. <br/>
 *
 * When a cell appears it gets populated by calling the provided getItem() function.
 * getItem should use the view pool to obtain an already existing instance of a ViewBinding subclass.
 * When the cell disappears the view pool gets notified by means of a recycle() call to provide the ViewBinding instance
 * for reuse whenever getItem() is called.
 *
 * Data input consists of the list of column widths, row heights and an off-screen factor
 * (how much of the off-screen margin around the visible area gets cells as well).
 *
 * Call setData for updates to take effect.
 * Can be scrolled freely in either direction by parent scroll views.
 */
class RecyclerTable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Returning true from runPreDraw lets every frame draw. The listener only tracks changes of
     * the visible area.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener { runPreDraw() }
    /**
     * Set on every attach. refreshVisibleCells detaches the listener once 66 ms pass after this
     * without a change in the visible area.
     */
    private var lastDrawTime = 0L
    private var maxColumnWidth = 0
    private var maxRowHeight = 0
    private var contentWidth = 0
    private var contentHeight = 0
    private var stickyTopRow = false
    private var stickyStartCol = false
    private var pool: ViewPool? = null
    private var rowHeights: IntArray = IntArray(0)
    private var columnWidths: IntArray = IntArray(0)
    private var rowTops: IntArray = IntArray(0)
    private var columnLefts: IntArray = IntArray(0)
    private var offScreenFactor = 1.0f
    private var getItem: (Int, Int, Int, Int, ViewPool) -> ViewBinding =
        { _, _, _, _, _ -> error("getItem not assigned") }
    /**
     * Row index to column index to binding. Every binding held here has its root added as a child,
     * and each removal also recycles it.
     */
    private val cellCache = HashMap<Int, HashMap<Int, ViewBinding>>()

    /**
     * Visible area the cells were last updated for.
     */
    private val visibleRect = Rect()

    /**
     * Scratch rect for the visibility checks in the pre-draw and draw passes.
     */
    private val scratchRect = Rect()

    /**
     * Listen to pre-draw passes to pick up changes of the visible area.
     */
    private fun attachPreDrawListener() {
        // Failures while attaching are logged and reported instead of thrown, so a dead observer
        // cannot break a layout or draw pass.
        runCatching {
            viewTreeObserver
                ?.takeIf { it.isAlive }
                ?.addOnPreDrawListener(preDrawListener)
        }.onFailure {
            logcat.e(it)
            crashRecorder.report(it)
        }
        // Restarts the idle timer, even if attaching failed.
        lastDrawTime = Clock.now()
    }

    private fun ensureCell(canAddRemove: Boolean, colsMap: HashMap<Int, ViewBinding>, iRow: Int, iCol: Int) {
        val isStickyCol = stickyStartCol && iCol == 0
        val isStickyRow = stickyTopRow && iRow == 0

        // sticky cells follow the visible area, all others sit at their fixed offsets
        fun ViewBinding.layoutCell() {
            // Non-sticky cells use padding plus a prefix sum. With widths 100, 80, column 2 sits
            // at paddingLeft + 180.
            val left = if (isStickyCol) clampedLeft() else paddingLeft + columnLefts[iCol]
            val top = if (isStickyRow) clampedTop() else paddingTop + rowTops[iRow]
            // When moveTo returns false, the cell is laid out again at its full column width and
            // row height.
            if (!root.moveTo(left, top)) {
                root.layout(left, top, columnWidths[iCol] + left, rowHeights[iRow] + top)
            }
        }

        val cell = colsMap[iCol]
        if (cell == null) {
            // The draw pass passes false, so missing cells are only created from layout or
            // pre-draw, never while drawing.
            if (canAddRemove) {
                val nonNull = pool ?: error("pool is null")
                val item = getItem(
                    iRow,
                    iCol,
                    columnWidths[iCol],
                    rowHeights[iRow],
                    nonNull
                )
                // Cached before addView, so the cache and the child list stay in step.
                colsMap[iCol] = item
                addView(item.root)
                // Measured exactly to the table's own sizes, whatever the binding's layout params
                // say.
                item.root.measure(
                    MeasureSpec.makeMeasureSpec(columnWidths[iCol], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeights[iRow], MeasureSpec.EXACTLY)
                )
                // The corner cell sits above the sticky column, which sits above the sticky row,
                // which sits above ordinary cells, so cells scrolled underneath are covered.
                item.root.z = when {
                    isStickyCol && isStickyRow -> 3f
                    isStickyCol -> 2f
                    isStickyRow -> 1f
                    else -> 0f
                }
                item.layoutCell()
            }
        } else if (isStickyCol || isStickyRow) {
            // sticky cells have to be moved along with the visible area
            cell.layoutCell()
        }
    }

    private fun updateRow(
        canAddRemove: Boolean,
        visibleCols: IntRange,
        rowIndex: Int
    ) {
        // Without add/remove, a row missing from the cache is skipped rather than created.
        val colsMap = if (canAddRemove) {
            cellCache.getOrPut(rowIndex) { HashMap() }
        } else {
            cellCache[rowIndex] ?: return
        }
        // remove old cells which are not drawn anymore (i.e. not present in visible columns).
        if (canAddRemove) {
            // Removal goes through the iterator so the map can change while it is being walked.
            val colIter = colsMap.iterator()
            while (colIter.hasNext()) {
                val (iCol, cell) = colIter.next()
                // keep sticky column on index 0
                val keep = (iCol in visibleCols) || (iCol == 0 && stickyStartCol)
                if (!keep) {
                    colIter.remove()
                    recycleCell(cell)
                }
            }
        }
        // add visible cells (existing non-sticky cells are left as they are)
        for (iCol in visibleCols) {
            ensureCell(
                canAddRemove,
                colsMap,
                rowIndex,
                iCol
            )
        }
        // add sticky column when column 0 is not in the visible range
        if (stickyStartCol && (visibleCols.last < 0 || visibleCols.first > 0)) {
            ensureCell(
                canAddRemove,
                colsMap,
                rowIndex,
                0
            )
        }
    }

    private fun recycleCell(v: ViewBinding?) {
        // Null is ignored.
        v ?: return
        // Removed from the table before it goes back to the pool, so a pooled binding is never
        // still a child here.
        removeView(v.root)
        pool?.recycle(v)
    }

    private fun recycleRows(visibleRows: IntRange) {
        val rowIter = cellCache.iterator()
        while (rowIter.hasNext()) {
            val (iRow, colsMap) = rowIter.next()
            // With a sticky top row, row 0 survives even when scrolled out of range.
            val keep = (iRow in visibleRows) || (iRow == 0 && stickyTopRow)
            if (!keep) {
                rowIter.remove()
                colsMap.values.forEach {
                    recycleCell(it)
                }
            }
        }
    }

    private fun detachPreDrawListener() {
        runCatching {
            viewTreeObserver
                ?.takeIf { it.isAlive }
                ?.removeOnPreDrawListener(preDrawListener)
        }.onFailure {
            logcat.e(it)
            crashRecorder.report(it)
        }
    }

    private fun runPreDraw(): Boolean {
        refreshVisibleCells()
        return true
    }

    /**
     * Get the left edge for the sticky column, kept within the content area.
     */
    private fun clampedLeft(): Int = visibleRect.left
        .coerceAtMost(paddingLeft + contentWidth - (columnWidths.first() + columnWidths.last()))
        .coerceAtLeast(paddingLeft)

    /**
     * Get the top edge for the sticky row, kept within the content area.
     */
    private fun clampedTop(): Int = visibleRect.top
        .coerceAtMost(paddingTop + contentHeight - (rowHeights.first() + rowHeights.last()))
        .coerceAtLeast(paddingTop)

    /**
     * Get the range of visible column indices for the given rectangle.
     */
    private fun getVisibleColumns(rect: Rect): IntRange {
        // The range grows on both sides by offScreenFactor * maxColumnWidth. With factor 1.0, a
        // max width of 300 and rect.left 500, the first column is the one at x = 200.
        val first = columnIndexAt(
            rect.left - offScreenFactor * maxColumnWidth
        )
        // rect.right is exclusive.
        val last = columnIndexAt(
            rect.right - 1 + offScreenFactor * maxColumnWidth
        )
        // Both ends are valid indices, because indexAt clamps out-of-range offsets.
        return IntRange(first, last)
    }

    /**
     * Get the range of visible row indices for the given rectangle.
     */
    private fun getVisibleRows(rect: Rect): IntRange {
        // Same margin rule as for columns, using maxRowHeight.
        val first = rowIndexAt(
            rect.top - offScreenFactor * maxRowHeight
        )
        // rect.bottom is exclusive.
        val last = rowIndexAt(
            rect.bottom - 1 + offScreenFactor * maxRowHeight
        )
        // Both ends are valid indices, because indexAt clamps out-of-range offsets.
        return IntRange(first, last)
    }

    /**
     * Synchronize the child views to the currently visible area.
     * Child views outside the visible area are removed/recycled,
     * child views within the visible area are created or updated to fill the area appropriately
     * When it's called with canAddRemove true, it adds/removes cells to fit maximum (visible + offscreen) range. Otherwise, it only updates existing cells.
     * @param srcRect The visible rectangle to use. When null is passed, getLocalVisibleRect is used.
     */
    private fun updateVisibleCells(canAddRemove: Boolean, srcRect: Rect?) {
        if (srcRect != null) {
            visibleRect.set(srcRect)
        } else {
            // If the table is not visible, the -1 rect differs from any real visible rect, so the
            // next visible pass always updates.
            if(!getLocalVisibleRect(visibleRect)){
                // table is not visible: mark the visible rect as invalid
                visibleRect.set(-1, -1, -1, -1)
                return
            }
        }

        // Returns before any indexing, so empty data or an empty area touches no cells.
        if(rowHeights.isEmpty() || columnWidths.isEmpty()|| visibleRect.isEmpty) {
            // table has not been set or has no size
            return
        }

        // grow the off-screen margins to the visible size
        val w = visibleRect.width()
        // The margin only grows here. It goes back to the largest column width only in setData.
        if(w > maxColumnWidth) {
            maxColumnWidth = w
        }
        val h = visibleRect.height()
        if(h > maxRowHeight) {
            maxRowHeight = h
        }

        val visibleCols = getVisibleColumns(visibleRect)
        val visibleRows = getVisibleRows(visibleRect)
        // Old rows go back to the pool before new cells are requested, so getItem can reuse their
        // bindings.
        if(canAddRemove) {
            recycleRows(visibleRows)
        }
        for (rowIndex in visibleRows) {
            updateRow(
                canAddRemove,
                visibleCols,
                rowIndex
            )
        }
        // Same forced sticky row as for the column, covering ranges that miss index 0.
        if (stickyTopRow && (visibleRows.last < 0 || visibleRows.first > 0)) {
            // force create sticky row when row 0 is not in the visible range
            updateRow(
                canAddRemove,
                visibleCols,
                0
            )
        }
    }

    private fun refreshVisibleCells() {
        // Cells change only when the visible area moved. The listener is off during the update and
        // attached again afterwards, which also restarts the idle timer.
        if (getLocalVisibleRect(scratchRect) && scratchRect != visibleRect) {
            detachPreDrawListener()
            updateVisibleCells(true, scratchRect)
            attachPreDrawListener()
        } else {
            // stop listening once the visible area has not changed for a while
            if (Clock.now() - lastDrawTime > 66L) {
                detachPreDrawListener()
            }
        }
    }

    /**
     * Get the index of the column at the specified position.
     */
    private fun columnIndexAt(x: Float): Int =
        indexAt(columnLefts, contentWidth, x.roundToInt() - paddingLeft)

    /**
     * Get the index of the row at the specified position.
     */
    private fun rowIndexAt(y: Float): Int =
        indexAt(rowTops, contentHeight, y.roundToInt() - paddingTop)

    /**
     * The bounds are ignored. Children are placed from the visible area in updateVisibleCells.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        updateVisibleCells(true, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Draw only moves existing sticky cells (canAddRemove false), so they follow scrolling
        // within the same frame.
        if (getLocalVisibleRect(scratchRect) && scratchRect != visibleRect) {
            updateVisibleCells(false, scratchRect)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Set the base data for the table. All existing cells are recycled.
     */
    fun setData(
        rowHeights: IntArray,
        columnWidth: IntArray,
        offScreenFactor: Float,
        stickyTopRow: Boolean,
        stickyStartCol: Boolean,
        pool: ViewPool,
        getItem: (Int, Int, Int, Int, ViewPool) -> ViewBinding
    ) {
        // reset cache
        cellCache.values.forEach {
            // Cells go back to the old pool before the pool is replaced below.
            it.values.forEach {
                recycleCell(it)
            }
        }
        cellCache.clear()

        this.rowHeights = rowHeights
        this.columnWidths = columnWidth
        this.offScreenFactor = offScreenFactor
        this.stickyTopRow = stickyTopRow
        this.stickyStartCol = stickyStartCol
        this.pool = pool
        this.getItem = getItem

        // Prefix sums: heights 40, 60, 50 give tops 0, 40, 100 and a contentHeight of 150.
        rowTops = IntArray(rowHeights.size)
        for (idx in rowHeights.indices) {
            rowTops[idx] = if(idx == 0) {
                0
            } else {
                rowTops[idx-1] + rowHeights[idx-1]
            }
        }
        columnLefts = IntArray(columnWidth.size)
        for (idx in columnWidth.indices) {
            columnLefts[idx] = if(idx == 0) {
                0
            } else {
                columnLefts[idx-1] + columnWidth[idx-1]
            }
        }
        contentWidth = if(columnWidths.isEmpty()) {
            0
        } else {
            columnLefts.last() + columnWidths.last()
        }
        contentHeight = if(rowHeights.isEmpty()) {
            0
        } else {
            rowTops.last() + rowHeights.last()
        }
        maxColumnWidth = columnWidths.maxOrNull() ?: 0
        maxRowHeight = rowHeights.maxOrNull() ?: 0
        // A new layout pass picks up the new content size in onMeasure and repopulates the cells
        // in onLayout.
        requestLayout()
    }

    /**
     * Register the pre-draw listener again.
     */
    fun resume() {
        // Detaching first keeps the listener from being registered twice.
        detachPreDrawListener()
        attachPreDrawListener()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The content size plus padding, reconciled with the parent's constraints by resolveSize.
        val measuredWidth = (contentWidth + paddingLeft + paddingRight)
        val measuredHeight = (contentHeight + paddingTop + paddingBottom)
        setMeasuredDimension(
            View.resolveSize( measuredWidth, widthMeasureSpec),
            View.resolveSize(measuredHeight, heightMeasureSpec)
        )
    }

    companion object {
        /**
         * Index of the cell whose span contains offset.
         * offsets holds the start of each cell, total is the full length.
         */
        private fun indexAt(offsets: IntArray, total: Int, offset: Int): Int {
            // Empty arrays give 0. Otherwise the result is always a valid index.
            if(offsets.isEmpty()){
                return 0
            }
            var lo = offsets.indices.first
            var hi = offsets.indices.last
            return when {
                // Offsets before the start clamp to the first index, and offsets at or past total
                // clamp to the last.
                offset < 0 -> {
                    lo
                }

                offset >= total -> {
                    hi
                }

                else -> {
                    // Binary search keeping offsets[lo] <= offset. With lefts 0, 100, 180 and
                    // offset 150: mid 1, 100 <= 150 < 180, result 1.
                    while (hi != lo) {
                        val mid = (lo + hi) shr 1
                        val offLo = offsets[mid]
                        // mid < hi always holds, so mid + 1 is in range.
                        val offHi = offsets[mid + 1]
                        if (offset < offLo) {
                            hi = mid - 1
                        } else if (offset < offHi) {
                            lo = mid
                            break
                        } else {
                            lo = mid + 1
                        }
                    }
                    lo
                }
            }
        }
    }

    /**
     * Pool of view bindings for reuse by the table cells.
     */
    interface ViewPool {
        /**
         * Obtain a pooled view binding of the given class or null
         */
        fun obtain(clazz: Class<*>): ViewBinding?

        /**
         * Recycle a view binding (its runtime class is used as the key)
         */
        fun recycle(vb: ViewBinding)
    }

    /**
     * A shared pool based on the view binding's javaClass.
     */
    class ClassKeyedViewPool : ViewPool {
        /**
         * Each class has a LIFO stack, so the most recently recycled binding is handed out first.
         */
        private val pools = HashMap<Class<*>, ArrayDeque<ViewBinding>>()
        override fun obtain(clazz: Class<*>): ViewBinding? {
            val pool = pools.getOrPut(clazz) {
                ArrayDeque()
            }
            // Null means no binding of this class is pooled.
            return pool.removeLastOrNull()
        }
        override fun recycle(vb: ViewBinding) {
            val clazz = vb.javaClass
            pools.getOrPut(clazz) {
                ArrayDeque()
            }.add(vb)
        }
    }
}
