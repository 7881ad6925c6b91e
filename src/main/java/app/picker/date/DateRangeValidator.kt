/*
 * Accepts a calendar day only when its millis fall inside an inclusive range, and survives
 * parceling by writing the range's two ends as longs that the CREATOR reads back into an equal
 * range.
 */
package app.picker.date

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/**
 * A Parcelable validator that validates dates against a range.
 */
class DateRangeValidator constructor(
    private val range: LongRange,
) : CalendarConstraints.DateValidator {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Written first then last; readRangeFrom reads in this same order, so the two must stay in
        // step.
        dest.writeLong(range.first)
        dest.writeLong(range.last)
    }

    /**
     * Inclusive at both ends: with range 100..200, 200 is valid and 201 is not.
     */
    override fun isValid(date: Long): Boolean = range.first <= date && date <= range.last

    constructor(parcel: Parcel) : this(parcel.run { CREATOR.readRangeFrom(this) })

    /**
     * Custom Parcelable CREATOR for deserializing DateRangeValidator objects.
     */
    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {
        override fun createFromParcel(parcel: Parcel) = DateRangeValidator(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DateRangeValidator>(size)

        private fun readRangeFrom(parcel: Parcel): LongRange {
            return parcel.run {
                val rangeStart = readLong()
                val rangeEnd = readLong()
                LongRange(rangeStart, rangeEnd)
            }
        }
    }
}
