/*
 * Models the rows of a choice sheet as a closed set of two kinds, each holding an opaque value, a
 * title, a subtitle and date ranges.
 */
package app.dialog

import app.datefilter.DateRange

sealed interface Choice {
    val title: CharSequence?
    val subtitle: CharSequence?
    val isEnabled: Boolean

    /**
     * Tapping this kind opens a date range picker seeded with initialRange and bounded by
     * limitRange.
     */
    class DateRangeChoice(
        private val value: Any?,
        override val title: CharSequence?,
        override val subtitle: CharSequence?,
        private val initialRange: DateRange,
        private val limitRange: DateRange,
    ) : Choice {
        override val isEnabled: Boolean = true

        fun getValue() = value

        fun getInitialRange() = initialRange

        fun getLimitRange() = limitRange
    }

    /**
     * Picked directly, returning its value together with its fixed range.
     */
    class RangeChoice(
        private val value: Any?,
        override val title: CharSequence?,
        override val subtitle: CharSequence?,
        private val range: DateRange,
    ) : Choice {
        override val isEnabled: Boolean = true

        fun getValue() = value

        fun getRange() = range
    }
}
