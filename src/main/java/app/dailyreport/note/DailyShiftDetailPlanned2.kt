/*
 * Records one planned shift as a required start and end time, compared by value and carried
 * through a Parcel as two serialized LocalDateTime objects in start-then-end order.
 * DailyShiftStaff writes these records before its actual shifts, and its reader rebuilds them in
 * that order.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/** 予定シフト */
class DailyShiftDetailPlanned2(
    val plannedStartTime: LocalDateTime,
    val plannedEndTime: LocalDateTime
) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DailyShiftDetailPlanned2) return false

    if (plannedStartTime != other.plannedStartTime) return false
    if (plannedEndTime != other.plannedEndTime) return false

    return true
  }

  override fun hashCode(): Int {
    var result = plannedStartTime.hashCode()
    result = 31 * result + plannedEndTime.hashCode()
    return result
  }

  override fun toString(): String {
    return "DailyShiftDetailPlanned(plannedStartTime=$plannedStartTime, plannedEndTime=$plannedEndTime)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(plannedStartTime)
    dest.writeSerializable(plannedEndTime)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DailyShiftDetailPlanned2> =
        object : Parcelable.Creator<DailyShiftDetailPlanned2> {
          // Both casts are to non-null LocalDateTime, so a parcel holding null or another type at
          // either position makes the cast throw instead of returning an instance.
          override fun createFromParcel(source: Parcel): DailyShiftDetailPlanned2 {
            return DailyShiftDetailPlanned2(
                plannedStartTime = source.readSerializable() as LocalDateTime,
                plannedEndTime = source.readSerializable() as LocalDateTime,
            )
          }

          override fun newArray(size: Int): Array<DailyShiftDetailPlanned2?> {
            return arrayOfNulls(size)
          }
        }
  }
}
