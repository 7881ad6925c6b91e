/*
 * Records one actual shift as a start time and a possibly null end time, compared by value and
 * carried through a Parcel. Both times are written with writeSerializable, so each is stored as a
 * serialized java.time.LocalDateTime. DailyShiftStaff writes these records one after another,
 * after its planned shifts.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/** 実シフト */
class DailyShiftDetailActual2(
    val actualStartTime: LocalDateTime,
    val actualEndTime: LocalDateTime?
) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DailyShiftDetailActual2) return false

    if (actualStartTime != other.actualStartTime) return false
    if (actualEndTime != other.actualEndTime) return false

    return true
  }

  override fun hashCode(): Int {
    var result = actualStartTime.hashCode()
    result = 31 * result + (actualEndTime?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DailyShiftDetailActual(actualStartTime=$actualStartTime, actualEndTime=$actualEndTime)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A null end time is written as a null serializable. readSerializable then returns null, which
    // the nullable cast accepts.
    dest.writeSerializable(actualStartTime)
    dest.writeSerializable(actualEndTime)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DailyShiftDetailActual2> =
        object : Parcelable.Creator<DailyShiftDetailActual2> {
          override fun createFromParcel(source: Parcel): DailyShiftDetailActual2 {
            return DailyShiftDetailActual2(
                actualStartTime = source.readSerializable() as LocalDateTime,
                actualEndTime = source.readSerializable() as LocalDateTime?,
            )
          }

          override fun newArray(size: Int): Array<DailyShiftDetailActual2?> {
            return arrayOfNulls(size)
          }
        }
  }
}
