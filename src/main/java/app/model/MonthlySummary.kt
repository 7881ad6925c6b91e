/*
 * Holds a monthly sales summary with per-day figures and passes it between Android components by
 * writing it to a Parcel by hand. Summary's writeToParcel writes four flags, two strings, the
 * Monthly block, a size-prefixed run of DailyList entries, an optional BatchDate and a cashless
 * flag, and its CREATOR reads them back in exactly that order. Every nullable number is written as
 * an int marker (0 absent, 1 present), followed by the value only when present. Helper methods
 * turn nullable diffs and rates into sealed results so callers branch on absence instead of null,
 * and groupDailyByMonth splits the days into per-month groups.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.batch.BatchDate
import app.boxing.formatDayOfMonth
import jp.valnoria.domain.model.ApiStatus
import java.time.LocalDate

/**
 * 集計情報
 */
data class MonthlySummary(
    val summary: Summary,
) {
    /**
     * Field order in writeToParcel and createFromParcel must stay identical, because a Parcel has
     * no field names. batchDate and isCashless are var with defaults, so they can be set after
     * construction and are still carried through the parcel.
     */
    data class Summary(
        /**
         * FC目標が存在するかを示す
         */
        val isInputGoalFoodRate: Boolean,
        /**
         * LC目標が存在するかを示す
         */
        val isInputGoalLaborRate: Boolean,
        /**
         * 売上目標が存在するかを示す
         */
        val isInputGoalSales: Boolean,
        /**
         * シフトが有効かを示す
         */
        val isShiftActive: Boolean,
        val akrCode: String,
        /**
         * シフトAPIのステータス
         */
        val shiftApiStatus: ApiStatus,
        /**
         * 月次属性
         */
        val monthly: Monthly,
        /**
         * 日次データ
         */
        val dailyList: List<DailyList>,
        val respondedAt: String,
        var batchDate: BatchDate? = null,
        /**
         * キャッシュレスかを示す
         */
        var isCashless: Boolean = false,
    ): Parcelable {

        /**
         * Groups by month number alone, so the same month from two different years lands in one
         * group. Groups follow the order in which each month first appears in dailyList, not
         * calendar order; only the days inside a group are sorted. For example, entries in months
         * 3, 2, 3 give a month-3 group and then a month-2 group. An empty dailyList gives an empty
         * result.
         */
        fun groupDailyByMonth(): List<MonthData> {
            val result = mutableListOf<MonthData>().apply {
                this@Summary
                    .dailyList
                    .map {
                        // monthValue is 1 to 12 and drops the year.
                        it.businessDate.monthValue
                    }
                    .distinct()
                    .forEach { month ->
                        val monthFiltered = this@Summary.dailyList
                            .filter { month == it.businessDate.monthValue }
                            .sortedBy { it.businessDate }
                        // The whole dailyList is filtered once for each distinct month.
                        add(
                            MonthData(
                                month = month,
                                dailyList = monthFiltered
                            )
                        )
                    }
            }

            return result
                .toList()
        }

        /**
         * Declared inside Summary, so this extension is callable only within Summary or with a
         * Summary in scope. For example, null gives Nothing and 30.5 gives Goal(30.5).
         */
        fun Double?.toGoalCost(): GoalCost = when (this) {
            null -> GoalCost.Nothing
            else -> GoalCost.Goal(this)
        }

        data class MonthData(
            val month: Int,
            val dailyList: List<DailyList>
        )

        /**
         * Serialized as sales followed by seven optional fields in declaration order, each with
         * its own marker, and then the message.
         */
        data class Monthly(
            val sales: Long,
            val lastYearMonthSalesDiff: Long?,
            val lastMonthSalesDiff: Long?,
            val salesGoalDiff: Long?,
            val laborCostRate: Double?,
            val foodCostRate: Double?,
            val goalLaborCostRate: Double?,
            val goalFoodCostRate: Double?,
            val message: Message,
        ): Parcelable {

            /**
             * The last-year comparison wins whenever it exists, even if the last-month diff is
             * also present. For example, lastYear = null and lastMonth = -500 gives
             * LastMonth(-500), and both null gives Nothing.
             */
            fun toSalesDiff(): SalesDiffSource {
                val lastYearMonthSalesDiff = this.lastYearMonthSalesDiff
                val lastMonthSalesDiff = this.lastMonthSalesDiff

                return when {
                    lastYearMonthSalesDiff != null -> SalesDiffSource.LastYearMonth(lastYearMonthSalesDiff)
                    lastMonthSalesDiff != null -> SalesDiffSource.LastMonth(lastMonthSalesDiff)
                    else -> SalesDiffSource.Nothing
                }
            }

            /**
             * Only null maps to Nothing, so a diff of 0 still becomes Diff(0).
             */
            fun toSalesGoalDiff(): SalesGoalDiffSource =
                when (val diff = salesGoalDiff) {
                    null -> SalesGoalDiffSource.Nothing
                    else -> SalesGoalDiffSource.Diff(diff)
                }

            /**
             * The payloads are typed Long?, but toSalesDiff only ever fills them with non-null
             * values.
             */
            sealed class SalesDiffSource {
                data class LastYearMonth(val salesDiff: Long?): SalesDiffSource()
                data class LastMonth(val salesDiff: Long?): SalesDiffSource()
                data object Nothing: SalesDiffSource()
            }

            sealed class SalesGoalDiffSource {
                data class Diff(val diff: Long): SalesGoalDiffSource()
                data object Nothing: SalesGoalDiffSource()
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order here is the read order in CREATOR.createFromParcel below, so the two
             * must be changed together.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(sales)
                // The marker lets the reader know whether a long follows, so a null adds no value
                // bytes to the parcel.
                if (lastYearMonthSalesDiff == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(lastYearMonthSalesDiff)
                }
                if (lastMonthSalesDiff == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(lastMonthSalesDiff)
                }
                if (salesGoalDiff == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(salesGoalDiff)
                }
                if (laborCostRate == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(laborCostRate)
                }
                if (foodCostRate == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(foodCostRate)
                }
                if (goalLaborCostRate == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(goalLaborCostRate)
                }
                if (goalFoodCostRate == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(goalFoodCostRate)
                }
                // Message writes itself into the same parcel after the rates, so Message.CREATOR
                // is read last.
                message.writeToParcel(dest, flags)
            }

            companion object CREATOR : Parcelable.Creator<Monthly> {
                /**
                 * Each when reads the marker first and reads a value only for a nonzero marker, so
                 * any nonzero marker counts as present.
                 */
                override fun createFromParcel(parcel: Parcel): Monthly = Monthly(
                    sales = parcel.readLong(),
                    lastYearMonthSalesDiff = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    lastMonthSalesDiff = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    salesGoalDiff = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    laborCostRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    foodCostRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    goalLaborCostRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    goalFoodCostRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    message = Message.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Monthly?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries one business day. The two booleans become ints, the date is written as a
         * Serializable, the weather as its enum name, and then six optional numbers with markers.
         */
        data class DailyList(
            val isAggregated: Boolean,
            val isNationalHoliday: Boolean,
            val businessDate: LocalDate,
            val weather: Weather,
            val sales: Long?,
            val goalSales: Long?,
            val goalSalesDiff: Long?,
            val laborCostRate: Double?,
            val goalLaborCostRate: Double?,
            val laborCostRateEstimation: Double?,
        ): Parcelable {
            /**
             * Formatting is delegated to formatDayOfMonth on the business date.
             */
            fun formatBusinessDate(): String = businessDate.formatDayOfMonth()

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (isAggregated) 1 else 0)
                dest.writeInt(if (isNationalHoliday) 1 else 0)
                // The reader casts readSerializable back to LocalDate, so both sides must keep
                // this type.
                dest.writeSerializable(businessDate)
                // The enum is stored by name; Weather.valueOf throws on read if the name no longer
                // exists in the enum.
                dest.writeString(weather.name)
                if (sales == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(sales)
                }
                if (goalSales == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(goalSales)
                }
                if (goalSalesDiff == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(goalSalesDiff)
                }
                if (laborCostRate == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(laborCostRate)
                }
                if (goalLaborCostRate == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(goalLaborCostRate)
                }
                if (laborCostRateEstimation == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(laborCostRateEstimation)
                }
            }

            companion object CREATOR : Parcelable.Creator<DailyList> {
                /**
                 * Reads in the same order as writeToParcel above, and any nonzero int becomes
                 * true.
                 */
                override fun createFromParcel(parcel: Parcel): DailyList = DailyList(
                    isAggregated = parcel.readInt() != 0,
                    isNationalHoliday = parcel.readInt() != 0,
                    businessDate = parcel.readSerializable() as LocalDate,
                    weather = Weather.valueOf(parcel.readString()!!),
                    sales = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    goalSales = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    goalSalesDiff = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    laborCostRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    goalLaborCostRate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    laborCostRateEstimation = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                )

                override fun newArray(size: Int): Array<DailyList?> = arrayOfNulls(size)
            }
        }

        /**
         * Goal allows a null cost, but toGoalCost only builds it from a non-null value.
         */
        sealed class GoalCost {
            data class Goal(val cost: Double?): GoalCost()
            data object Nothing: GoalCost()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Monthly and DailyList blocks are written inline into the same parcel, so their
         * layouts are part of this one.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isInputGoalFoodRate) 1 else 0)
            dest.writeInt(if (isInputGoalLaborRate) 1 else 0)
            dest.writeInt(if (isInputGoalSales) 1 else 0)
            dest.writeInt(if (isShiftActive) 1 else 0)
            dest.writeString(akrCode)
            dest.writeString(shiftApiStatus.name)
            monthly.writeToParcel(dest, flags)
            // The count prefix tells the reader how many DailyList blocks follow; an empty list
            // writes only 0.
            dest.writeInt(dailyList.size)
            dailyList.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeString(respondedAt)
            // batchDate is a var, so it is read again with ?. after the null check; the marker
            // still tells the reader whether a BatchDate block follows.
            if (batchDate == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                batchDate?.writeToParcel(dest, flags)
            }
            dest.writeInt(if (isCashless) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Summary> {
            /**
             * The !! on the strings throws if the parcel holds null there; writeToParcel always
             * writes non-null values for these fields.
             */
            override fun createFromParcel(parcel: Parcel): Summary = Summary(
                isInputGoalFoodRate = parcel.readInt() != 0,
                isInputGoalLaborRate = parcel.readInt() != 0,
                isInputGoalSales = parcel.readInt() != 0,
                isShiftActive = parcel.readInt() != 0,
                akrCode = parcel.readString()!!,
                shiftApiStatus = ApiStatus.valueOf(parcel.readString()!!),
                monthly = Monthly.createFromParcel(parcel),
                dailyList = parcel.readInt().let { size ->
                    ArrayList<DailyList>(size).apply {
                        // Reads exactly as many DailyList blocks as the count written before them;
                        // the ArrayList is presized to that count.
                        repeat(size) {
                            DailyList.createFromParcel(parcel)
                                .let { add(it) }
                        }
                    }
                },
                respondedAt = parcel.readString()!!,
                batchDate = when (parcel.readInt()) {
                    // BatchDate is read only when the marker is nonzero, which matches the write
                    // side.
                    0 -> null
                    else -> BatchDate.createFromParcel(parcel)
                },
                isCashless = parcel.readInt() != 0,
            )

            /**
             * newArray returns empty slots for the Parcelable array machinery to fill.
             */
            override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
        }
    }
}
