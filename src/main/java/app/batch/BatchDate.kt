/*
 * Holds a batch's newest data date and last completion time and judges them against
 * currentDateTime, which defaults to now in ZoneProvider's zone. The computed properties are
 * recalculated on every read. BatchDate and its nested Oes are Parcelable, so writeToParcel and
 * createFromParcel must keep the same field order, with an int flag marking whether an Oes
 * follows.
 */
package app.batch

import android.os.Parcel
import android.os.Parcelable
import app.boxing.daysBetween
import app.boxing.toBusinessDate
import java.time.LocalDate
import java.time.ZonedDateTime
import app.time.ZoneProvider

/**
バッチの最新日付と最終完了日時のデータ。

[latestDate]はデータが最新であることを表す日付、[lastFinishDatetime]は最後の完了時刻。
*/

data class BatchDate(
    val latestDate: LocalDate,
    val lastFinishDatetime: ZonedDateTime,
    val currentDateTime: ZonedDateTime = ZonedDateTime.now(ZoneProvider.zoneId()),
    val oes :Oes? = null

) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a flag of 0 restores oes as null
     * without reading further.
     */
    companion object CREATOR : Parcelable.Creator<BatchDate> {
        override fun createFromParcel(parcel: Parcel): BatchDate {
           return BatchDate(
               parcel.readSerializable() as LocalDate,
               parcel.readSerializable() as ZonedDateTime,
               parcel.readSerializable() as ZonedDateTime,
               if (parcel.readInt() == 0) null else Oes.CREATOR.createFromParcel(parcel)
           )
        }

        override fun newArray(size: Int): Array<BatchDate?> {
            return arrayOfNulls(size)
        }
    }


    // 10時以降は1日、10時前は2日経過していればtrue
    val isDeadlineMet: Boolean
        get() {
            val lastFinishLocalDate = lastFinishDatetime.toLocalDate()
            val currentLocalDate = currentDateTime.toLocalDate()
            // Only calendar dates are compared, and the current hour alone picks the required gap,
            // so a day count of 1 passes at 10:00 but fails at 09:59.
            val isDeadlineMet =
                daysBetween(lastFinishLocalDate, currentLocalDate) >= if (currentDateTime.hour>= 10) 1 else 2
            return isDeadlineMet
        }


    val isOutdated: Boolean
        get() {
    
            // Outdated when daysBetween from latestDate to the business date of one day before
            // currentDateTime is positive.
            val isOutdated =
                daysBetween(latestDate, currentDateTime.minusDays(1).toBusinessDate()) > 0L
            return isOutdated
        }

    val latestMonth: String
        get() {

                // Month number without zero padding, e.g. March gives "3".
                return latestDate.month.value.toString()
        }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(latestDate)
        parcel.writeSerializable(lastFinishDatetime)
        // Written so that a restored instance keeps its reference time instead of taking a fresh
        // default now().
        parcel.writeSerializable(currentDateTime)
        if (oes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            oes.writeToParcel(parcel, flags)
        }
    }


    data class Oes(val isCompleted: Boolean, val latestDate: LocalDate?) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Oes> {
            override fun createFromParcel(parcel: Parcel): Oes {
                return Oes(
                    parcel.readInt() != 0,
                    parcel.readSerializable() as LocalDate?
                )
            }

            override fun newArray(size: Int): Array<Oes?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isCompleted) 1 else 0)
            parcel.writeSerializable(latestDate)
            
        }
    }
}
