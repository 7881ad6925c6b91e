/*
 * Describes a scheduled weekly report and the week it covers, and moves it across Android Parcel
 * boundaries. create derives the covered week from the scheduled date, writeToParcel flattens the
 * four fields in constructor order, and CREATOR reads them back in that same order.
 */
package app.batch

import android.os.Parcel
import android.os.Parcelable
import app.boxing.previousDay
import java.time.LocalDate

data class WeeklyReport(
    val category: ReportCategory,
    val scheduledDate: LocalDate,
    val thisWeekEndDate: LocalDate,
    val thisWeekStartDate: LocalDate,
) : Parcelable {
    /**
     * value is the external string key, and findByValue uses first, which throws
     * NoSuchElementException when no entry matches.
     */
    enum class ReportCategory(val value: String) {
        WEEKLY_REPORT("weekly_report"),
        ;

        companion object {
            fun findByValue(category: String) =
                entries.first { it.value == category }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The category goes by enum name, not by value, and the dates go as Serializable objects
        // that CREATOR casts back to LocalDate in this same order.
        dest.writeString(category.name)
        dest.writeSerializable(scheduledDate)
        dest.writeSerializable(thisWeekEndDate)
        dest.writeSerializable(thisWeekStartDate)
    }

    companion object WeeklyReportFactory {
        /**
         * 週報情報作成
         * @param scheduledDate nullの場合はnullを返す
         */
        fun create(scheduledDate: LocalDate?): WeeklyReport? {
            // thisWeekStartDate is seven days before scheduledDate through minusWeeks(1), and
            // thisWeekEndDate is the result of previousDay on scheduledDate.
            return if (scheduledDate != null) {
                return WeeklyReport(
                    category = ReportCategory.WEEKLY_REPORT,
                    scheduledDate = scheduledDate,
                    thisWeekStartDate = scheduledDate.minusWeeks(1),
                    thisWeekEndDate = scheduledDate.previousDay()
                )
            } else {
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyReport> = object : Parcelable.Creator<WeeklyReport> {
            override fun createFromParcel(parcel: Parcel): WeeklyReport =
                WeeklyReport(
                    ReportCategory.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as LocalDate,
                    parcel.readSerializable() as LocalDate,
                    parcel.readSerializable() as LocalDate
                )

            override fun newArray(size: Int): Array<WeeklyReport?> = arrayOfNulls(size)
        }
    }
}
