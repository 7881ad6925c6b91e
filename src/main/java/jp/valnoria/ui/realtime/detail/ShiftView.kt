/*
 * Builds a stack of horizontally scrolling shift rows from a RealtimeShifts value and keeps the
 * rows scrolled together. bindShifts hides the view when given null. Otherwise it clears and
 * rebuilds everything inside one SimpleTextBinding container. With no shift groups it shows a
 * single summary row with its title hidden. With groups it first builds one list row per group,
 * then gives each row a title and a scroll listener that calls syncScroll.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.databinding.ShiftListBinding
import app.databinding.ShiftSummaryBinding
import app.databinding.SimpleTextBinding
import app.databinding.TitleBinding
import app.realtime.RealtimeShifts

class ShiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Pairs a group's optional heading with the scroll view holding its row, so titles and scroll
     * syncing can be set up after every row exists.
     */
    data class ShiftGroupData(
        val shiftGroupName: String?, val horizontalScrollView: HorizontalScrollView
    )

    /**
     * Moves every other row to the same scroll position and skips the row at index, which fired
     * the change. Because View.scrollTo reports a change only when the position differs, the
     * listeners on the other rows stop once they all match and do not loop.
     */
    private fun syncScroll(
        shiftGroupList: List<ShiftGroupData>,
        index: Int,
        scrollView: View,
        scrollX: Int,
        scrollY: Int,
        odlScrollX: Int,
        oldScrollY: Int
    ) {
        shiftGroupList.filterIndexed { i, data -> index != i }
            .forEach { it.horizontalScrollView.scrollTo(scrollX, scrollY) }
    }

    fun bindShifts(shifts: RealtimeShifts?) {
        if (shifts == null) {
            this.setVisibility(View.GONE)
            return
        }
        this.setVisibility(View.VISIBLE)
        val shiftGroupList = arrayListOf<ShiftGroupData>()
        // Clearing first makes a repeated bind replace the earlier rows instead of stacking new
        // ones under them.
        this.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        val inner = SimpleTextBinding.inflate(layoutInflater)
        // With no groups, one summary row is shown and its title is hidden.
        if (shifts.shiftGroups.isEmpty()) {
            val scrollView = HorizontalScrollView(this@ShiftView.context).apply {
                isHorizontalScrollBarEnabled = false
            }.also {
                ShiftSummaryBinding.inflate(layoutInflater)?.apply {
                    setTimestamp(shifts.shiftStartHour)
                    setCount(shifts.responseDateTime.hour)
                }?.also { s -> it.addView(s.root) }

            }
            TitleBinding.inflate(layoutInflater)?.apply {
                this@apply.title.visibility = View.GONE
            }?.also { it.container.addView(scrollView) }?.also { inner.container.addView(it.root) }
                .also { this@ShiftView.addView(inner.root) }
        } else {
            for (shiftGroup in shifts!!.shiftGroups) {
                HorizontalScrollView(this@ShiftView.context).apply {
                    isHorizontalScrollBarEnabled = false
                }.also {
                    ShiftListBinding.inflate(layoutInflater)?.apply {
                        setTimestamp(shifts.shiftStartHour)
                        setCount(shifts.responseDateTime.hour)
                        setStatus(shiftGroup)
                    }?.also { s -> it.addView(s.root) }
                }?.run {
                    shiftGroupList.add(
                        ShiftGroupData(shiftGroup?.shiftGroupName, this)
                    )
                }
            }
            // Listeners are attached only after the loop above, so each one captures the complete
            // list, and i marks its own row.
            for ((i, data) in shiftGroupList.withIndex()) {
                data.horizontalScrollView.setOnScrollChangeListener { scrollView, scrollX, scrollY, odlScrollX, oldScrollY ->
                    this@ShiftView.syncScroll(
                        shiftGroupList, i, scrollView, scrollX, scrollY, odlScrollX, oldScrollY
                    )
                }
                TitleBinding.inflate(layoutInflater)?.apply {
                    val name = data.shiftGroupName
                    // A null or empty name hides the heading, leaving the row unlabelled.
                    if (name != null && name.length != 0) {
                        this.title.text = data.shiftGroupName
                    } else {
                        this.title.visibility = View.GONE
                    }
                }?.also {
                    it.container.addView(data.horizontalScrollView)
                }?.also { inner.container.addView(it.root) }
            }
            // The container is attached once, after every group row has been added to it.
            this@ShiftView.addView(inner.root)
        }
    }
}
