/*
 * Models in-app notifications as a sealed hierarchy of eight data classes, one per Category, that
 * share an id, a timestamp and read flags, and each carries its own payload fields. Every subclass
 * flattens itself into an Android Parcel in a fixed field order and rebuilds itself through its
 * own CREATOR, whose createFromParcel must read the fields in exactly that order. The base class
 * stamps each instance with a creation time in the zone from ZoneProvider. It derives dateBucket
 * by comparing timestamp against that time, so the grouping is relative to when the object was
 * built, not to when it is read.
 */
package app.batch

import android.os.Parcel
import android.os.Parcelable
import app.boxing.daysBetween
import app.boxing.monthsBetween
import app.boxing.toYearMonth
import app.time.ZoneProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.WeekFields

//通知内容
/**
 * #### お知らせ通知
 * タイプ: `ANNOUNCE`
 *
 * データ:
 * - `text`: String
 * - `url`: String
 *
 * #### フィードバック依頼
 * タイプ: `FEEDBACK_PROMPT`
 *
 * データ:
 * - `text`: String
 *
 * #### 月報のお知らせ
 * タイプ: `MONTHLY_REPORT`
 *
 * データ:
 * - `targetYearMonth`: String
 *
 * #### フォーカスメニューレポートのお知らせ
 * タイプ: `FOCUS_MENU_REPORT`
 *
 * データ:
 * - `text`: String
 * - `weekStartDate`: String
 * - `weekEndDate`: String
 *
 * #### 引き継ぎのお知らせ
 * タイプ: `TRANSFER`
 *
 * データ:
 * - `transferYearMonth`: String
 * - `text`: String
 *
 * #### 週報のお知らせ
 * タイプ: `WEEKLY_REPORT`
 *
 * データ:
 * - `scheduledDate`: LocalDate
 *
 * #### 年報のお知らせ
 * タイプ: `YEARLY_REPORT`
 *
 * データ:
 * - `targetYear`: String
 * - `text`: String
 *
 * #### 日報リアクションの通知
 * タイプ: `DAILY_REPORT_REACTION`
 *
 * データ:
 * - `text`: String
 * - `noteId`: String
 */
sealed class Notification2() : Parcelable {
    /**
     * Each constant is the default category of one subclass below. Parcels store the constant's
     * name rather than its label, so renaming a constant stops parcels written under the old name
     * from being read, while changing a label does not.
     */
    enum class Category(val label: String) {
        MONTHLY_REPORT("monthly_report"),
        WEEKLY_REPORT("weekly_report"),
        ANNOUNCE("announce"),
        DAILY_REPORT_REACTION("daily_report_reaction"),
        FEEDBACK_PROMPT("feedback_prompt"),
        FOCUS_MENU_REPORT("focus_menu_report"),
        TRANSFER("transfer"),
        YEARLY_REPORT("yearly_report"),
        ;
    }

    /**
     * Each subclass overrides these four with constructor properties, so they take part in data
     * class equality, copy and toString.
     */
    abstract val category: Category
    abstract val notificationId: String
    abstract val timestamp: LocalDateTime
    abstract val isMarkedRead: Boolean
    /**
     * Set once whenever an instance is constructed, including by createFromParcel or copy(). It is
     * not a constructor property, so it is left out of equals, hashCode and toString. It is never
     * written to a parcel, so a rebuilt or copied notification gets a fresh creation time.
     */
    val createdAt: LocalDateTime = ZonedDateTime.now(ZoneProvider.zoneId()).toLocalDateTime()

    /**
     * The labels are display text for today, this week, this month and past; dateBucket picks one
     * of them.
     */
    enum class DateBucket(val label: String) {
        TODAY("今日"),
        THIS_WEEK("今週"),
        THIS_MONTH("今月"),
        OTHER("過去"),
    }

    /**
     * WeekFields.SUNDAY_START starts weeks on Sunday with at least one day in the first week, so a
     * Saturday and the Sunday after it get different numbers. Only the week number is returned,
     * not its week-based year, so dates a year apart can share a value; dateBucket bounds the day
     * difference before comparing.
     */
    private fun weekOfYear(time: LocalDateTime): Int {
        return time.get(WeekFields.SUNDAY_START.weekOfWeekBasedYear())
    }

    // 作成時点から見て、タイムスタンプが今日・今週・今月・それ以前のどれに入るか
    val dateBucket: DateBucket
        get() {
            // Both sides are reduced to calendar dates and year-months first, so the time of day
            // plays no part; the sign and counting rule come from daysBetween and monthsBetween.
            val daysDiff = daysBetween(timestamp.toLocalDate(), createdAt.toLocalDate())
            val monthsDiff = monthsBetween(timestamp.toYearMonth(), createdAt.toYearMonth())
            // The cases are tried in order, so each bucket only catches what the earlier ones let
            // through. A day difference below 1, whether zero or negative, is always TODAY
            // regardless of month.
            return when {
                daysDiff < 1 -> DateBucket.TODAY
                // This needs both a day difference of at most 7 and the same Sunday-start week
                // number; the first bound keeps a same-numbered week in another year from
                // matching. For example, a Saturday timestamp compared on the following Sunday
                // fails the week test and falls through to the month check.
                daysDiff <= 7 && weekOfYear(timestamp) == weekOfYear(createdAt) -> DateBucket.THIS_WEEK
                // Reached for anything that is not today and is outside the current week. A
                // difference of exactly zero months gives THIS_MONTH; any other value, including a
                // negative one, gives OTHER.
                monthsDiff == 0L -> DateBucket.THIS_MONTH
                else -> DateBucket.OTHER
            }
        }

    /**
     * The default category is ANNOUNCE. Because category is the first constructor parameter,
     * building an instance by position needs an explicit category, while named arguments can leave
     * it out.
     */
    data class AnnounceNotification(
        override val category: Category = Category.ANNOUNCE,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val text: String,
        val url: String,
    ) : Notification2() {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0
        /**
         * Writes the shared prefix first (category name, clientUserId, two flags, notificationId,
         * timestamp) and then text and url. AnnounceCreator reads by position, so inserting,
         * removing or reordering a write here needs the same change there.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            // Booleans travel as the ints 1 or 0, and the reader treats any non-zero int as true.
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            // timestamp goes through Java serialization, which LocalDateTime supports. It is read
            // back with a cast that throws ClassCastException if that slot holds another type.
            dest.writeSerializable(timestamp)
            dest.writeString(text)
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AnnounceNotification> = AnnounceCreator()
        }

        class AnnounceCreator : Parcelable.Creator<AnnounceNotification> {
            override fun createFromParcel(parcel: Parcel): AnnounceNotification {
                // Arguments are positional and consume the parcel in write order. readString()!!
                // throws if a slot was null, and Category.valueOf throws IllegalArgumentException
                // on an unknown name. The category read back is passed through as is, not replaced
                // by the default.
                return AnnounceNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            /**
             * Returns a null-filled array of the requested size, as the Parcelable.Creator
             * contract expects.
             */
            override fun newArray(size: Int): Array<AnnounceNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The default category is DAILY_REPORT_REACTION, and the payload is text followed by noteId.
     */
    data class DailyReportReactionNotification(
        override val category: Category = Category.DAILY_REPORT_REACTION,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val text: String,
        val noteId: String,
    ) : Notification2() {
        override fun describeContents(): Int = 0
        /**
         * Writes the same shared prefix, then text and noteId. Both are Strings, so if
         * DailyReportReactionCreator read them in another order nothing would fail; their values
         * would simply be swapped.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            dest.writeSerializable(timestamp)
            dest.writeString(text)
            dest.writeString(noteId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DailyReportReactionNotification> = DailyReportReactionCreator()
        }

        /**
         * Mirrors writeToParcel field for field and fails on bad input in the same ways as
         * AnnounceCreator.
         */
        class DailyReportReactionCreator : Parcelable.Creator<DailyReportReactionNotification> {
            override fun createFromParcel(parcel: Parcel): DailyReportReactionNotification {
                return DailyReportReactionNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<DailyReportReactionNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The default category is FEEDBACK_PROMPT, and the only payload is text.
     */
    data class FeedbackPromptNotification(
        override val category: Category = Category.FEEDBACK_PROMPT,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val text: String,
    ) : Notification2() {
        override fun describeContents(): Int = 0
        /**
         * Stops after text, so this parcel holds seven values, one fewer than the announce and
         * reaction kinds, and FeedbackPromptCreator reads exactly seven.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            dest.writeSerializable(timestamp)
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedbackPromptNotification> = FeedbackPromptCreator()
        }

        class FeedbackPromptCreator : Parcelable.Creator<FeedbackPromptNotification> {
            override fun createFromParcel(parcel: Parcel): FeedbackPromptNotification {
                return FeedbackPromptNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<FeedbackPromptNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The default category is FOCUS_MENU_REPORT. The week bounds are kept as Strings, so no date
     * parsing or range check happens here.
     */
    data class TalraDorReportNotification(
        override val category: Category = Category.FOCUS_MENU_REPORT,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val text: String,
        val weekStartDate: String,
        val weekEndDate: String,
    ) : Notification2() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            dest.writeSerializable(timestamp)
            // text, weekStartDate and weekEndDate are three consecutive strings.
            // TalraDorReportCreator relies on this exact order, and reordering only one side would
            // quietly swap the start and end dates.
            dest.writeString(text)
            dest.writeString(weekStartDate)
            dest.writeString(weekEndDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TalraDorReportNotification> = TalraDorReportCreator()
        }

        class TalraDorReportCreator : Parcelable.Creator<TalraDorReportNotification> {
            override fun createFromParcel(parcel: Parcel): TalraDorReportNotification {
                // Reads nine values, the last three being text, the week start and the week end.
                return TalraDorReportNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TalraDorReportNotification?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The default category is MONTHLY_REPORT. targetYearMonth is a plain String and is not
     * validated here.
     */
    data class MonthlyReportNotification(
        override val category: Category = Category.MONTHLY_REPORT,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val targetYearMonth: String,
    ) : Notification2() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            dest.writeSerializable(timestamp)
            // targetYearMonth is the only payload value after the shared prefix.
            dest.writeString(targetYearMonth)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MonthlyReportNotification> = MonthlyReportCreator()
        }

        class MonthlyReportCreator : Parcelable.Creator<MonthlyReportNotification> {
            override fun createFromParcel(parcel: Parcel): MonthlyReportNotification {
                // Seven reads, matching the seven writes in writeToParcel.
                return MonthlyReportNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MonthlyReportNotification?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The default category is TRANSFER. The payload puts transferYearMonth before text, unlike the
     * announce, reaction and focus-menu kinds, where text comes first.
     */
    data class TransferNotification(
        override val category: Category = Category.TRANSFER,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val transferYearMonth: String,
        val text: String,
    ) : Notification2() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            dest.writeSerializable(timestamp)
            // transferYearMonth is written before text, matching constructor order, and
            // TransferCreator reads them in that same order.
            dest.writeString(transferYearMonth)
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferNotification> = TransferCreator()
        }

        class TransferCreator : Parcelable.Creator<TransferNotification> {
            override fun createFromParcel(parcel: Parcel): TransferNotification {
                return TransferNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TransferNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The default category is WEEKLY_REPORT. Unlike the other kinds, its payload is a typed
     * LocalDate rather than a String.
     */
    data class WeeklyReportNotification(
        override val category: Category = Category.WEEKLY_REPORT,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val scheduledDate: LocalDate,
    ) : Notification2() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            dest.writeSerializable(timestamp)
            // scheduledDate is serialized like timestamp, so WeeklyReportCreator reads it with
            // readSerializable and a LocalDate cast instead of readString.
            dest.writeSerializable(scheduledDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WeeklyReportNotification> = WeeklyReportCreator()
        }

        class WeeklyReportCreator : Parcelable.Creator<WeeklyReportNotification> {
            override fun createFromParcel(parcel: Parcel): WeeklyReportNotification {
                // Two serialized values come in a row: the first is cast to LocalDateTime and the
                // second to LocalDate. Swapping their order would fail with ClassCastException
                // rather than go unnoticed.
                return WeeklyReportNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readSerializable() as LocalDate,
                )
            }

            override fun newArray(size: Int): Array<WeeklyReportNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The default category is YEARLY_REPORT; targetYear is a String written before text.
     */
    data class YearlyReportNotification(
        override val category: Category = Category.YEARLY_REPORT,
        val clientUserId: String,
        override val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val targetYear: String,
        val text: String,
    ) : Notification2() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            dest.writeString(clientUserId)
            dest.writeInt(if (isMarkedRead) 1 else 0)
            dest.writeInt(if (isMarkedViewed) 1 else 0)
            dest.writeString(notificationId)
            dest.writeSerializable(timestamp)
            // The parcel ends with targetYear and then text, and YearlyReportCreator reads them in
            // this order.
            dest.writeString(targetYear)
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearlyReportNotification> = YearlyReportCreator()
        }

        class YearlyReportCreator : Parcelable.Creator<YearlyReportNotification> {
            override fun createFromParcel(parcel: Parcel): YearlyReportNotification {
                // Eight reads. Both trailing values are strings, so the read order alone keeps
                // targetYear and text apart.
                return YearlyReportNotification(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            /**
             * Returns a null-filled array, like every other creator in this file.
             */
            override fun newArray(size: Int): Array<YearlyReportNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
