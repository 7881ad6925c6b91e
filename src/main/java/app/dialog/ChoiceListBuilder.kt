/*
 * Collects choices in the order they are added, so that showChoiceSheet can read items after its
 * builder block has run.
 */
package app.dialog

import android.content.Context
import app.datefilter.DateRange

class ChoiceListBuilder(
    private val context: Context,
) {
    /**
     * Mutable and public, and kept in insertion order, which becomes the top-to-bottom order of
     * the sheet's rows.
     */
    val items = ArrayList<Choice>()

    /**
     * Returns the result of ArrayList.add, which is always true.
     */
    fun addDateRangeChoice(
        value: Any?,
        title: CharSequence?,
        subtitle: CharSequence?,
        initialRange: DateRange,
        limitRange: DateRange,
    ): Boolean =
        items.add(
            Choice.DateRangeChoice(
                value = value,
                title = title,
                subtitle = subtitle,
                initialRange = initialRange,
                limitRange = limitRange,
            )
        )

    fun addRangeChoice(
        value: Any?,
        title: CharSequence?,
        subtitle: CharSequence?,
        range: DateRange,
    ): Boolean =
        items.add(
            Choice.RangeChoice(
                value = value,
                title = title,
                subtitle = subtitle,
                range = range,
            )
        )
}
