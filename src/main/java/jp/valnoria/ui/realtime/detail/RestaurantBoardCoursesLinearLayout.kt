/*
 * Lists reserve course names as inflated rows, falling back to a single "no reserve courses"
 * string when the list is empty.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.BaseSalaryBinding
import jp.valnoria.R

class RestaurantBoardCoursesLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setReserveCoursesText(reserveCourses: List<String>) {
        val inflater = LayoutInflater.from(context)
        // The placeholder is shown as a single row, so it is also the last row.
        val coursesToDisplay = if (reserveCourses.isEmpty()) listOf(context.getString(R.string.no_reserve_courses)) else reserveCourses
        coursesToDisplay.forEachIndexed { index, course ->
            val itemBinding = BaseSalaryBinding.inflate(inflater)
            itemBinding.setLabel(course)
            // Only the last row is enabled; with three courses, only the row at index 2 gets true.
            itemBinding.setEnabled(index == coursesToDisplay.size - 1)
            this.addView(itemBinding.root)
        }
    }
}
