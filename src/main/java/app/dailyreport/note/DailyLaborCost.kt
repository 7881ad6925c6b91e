/*
 * Holds one business date's labor-cost settings for an akrCode, together with an optional shift
 * attendance, and moves them between Android components through a Parcel. equals and hashCode
 * cover every constructor field and rely on DailyShiftAttendance2's own equals and hashCode, so
 * two instances built from the same data are interchangeable as map keys. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, because a Parcel carries no
 * field names. A new field needs its write and its read added at matching positions.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable

class DailyLaborCost(
    val isHandyUse: Boolean,
    val isInputGoalLaborRate: Boolean,
    val isInputGoalSales: Boolean,
    val isNationalHoliday: Boolean,
    val isShiftUse: Boolean,
    val akrCode: String,
    val businessDate: String,
    val shiftApiStatus: String,
    val shiftAttendance: DailyShiftAttendance2?,
    val businessDateStartHour: Int
) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DailyLaborCost) return false

    if (isHandyUse != other.isHandyUse) return false
    if (isInputGoalLaborRate != other.isInputGoalLaborRate) return false
    if (isInputGoalSales != other.isInputGoalSales) return false
    if (isNationalHoliday != other.isNationalHoliday) return false
    if (isShiftUse != other.isShiftUse) return false
    if (akrCode != other.akrCode) return false
    if (businessDate != other.businessDate) return false
    if (shiftApiStatus != other.shiftApiStatus) return false
    if (shiftAttendance != other.shiftAttendance) return false
    if (businessDateStartHour != other.businessDateStartHour) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isHandyUse.hashCode()
    result = 31 * result + isInputGoalLaborRate.hashCode()
    result = 31 * result + isInputGoalSales.hashCode()
    result = 31 * result + isNationalHoliday.hashCode()
    result = 31 * result + isShiftUse.hashCode()
    result = 31 * result + akrCode.hashCode()
    result = 31 * result + businessDate.hashCode()
    result = 31 * result + shiftApiStatus.hashCode()
    // A null attendance adds 0, so it hashes like an attendance whose own hash is 0, but equals
    // still tells the two apart.
    result = 31 * result + (shiftAttendance?.hashCode() ?: 0)
    result = 31 * result + businessDateStartHour.hashCode()
    return result
  }

  override fun toString(): String {
    return "DailyLaborCost(isHandyUse=$isHandyUse, isInputGoalLaborRate=$isInputGoalLaborRate, isInputGoalSales=$isInputGoalSales, isNationalHoliday=$isNationalHoliday, isShiftUse=$isShiftUse, akrCode=$akrCode, businessDate=$businessDate, shiftApiStatus=$shiftApiStatus, shiftAttendance=$shiftAttendance, businessDateStartHour=$businessDateStartHour)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Booleans go out as the ints 1 or 0 and are read back as != 0, so any non-zero int at these
    // positions also reads as true.
    dest.writeInt(if (isHandyUse) 1 else 0)
    dest.writeInt(if (isInputGoalLaborRate) 1 else 0)
    dest.writeInt(if (isInputGoalSales) 1 else 0)
    dest.writeInt(if (isNationalHoliday) 1 else 0)
    dest.writeInt(if (isShiftUse) 1 else 0)
    dest.writeString(akrCode)
    dest.writeString(businessDate)
    dest.writeString(shiftApiStatus)
    // A presence int comes before the nested record: null writes only 0, otherwise 1 is written
    // and then the attendance's own fields, which createFromParcel reads back in place through
    // DailyShiftAttendance2.CREATOR.
    if (shiftAttendance == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      shiftAttendance.writeToParcel(dest, flags)
    }
    dest.writeInt(businessDateStartHour)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DailyLaborCost> = object : Parcelable.Creator<DailyLaborCost> {
      // Reads in exactly the writeToParcel order. The three strings use !!, so a parcel holding
      // null at any of those positions throws NullPointerException instead of producing an
      // instance.
      override fun createFromParcel(source: Parcel): DailyLaborCost {
        return DailyLaborCost(
            isHandyUse = source.readInt() != 0,
            isInputGoalLaborRate = source.readInt() != 0,
            isInputGoalSales = source.readInt() != 0,
            isNationalHoliday = source.readInt() != 0,
            isShiftUse = source.readInt() != 0,
            akrCode = source.readString()!!,
            businessDate = source.readString()!!,
            shiftApiStatus = source.readString()!!,
            shiftAttendance = if (source.readInt() == 0) {
              null
            } else {
              DailyShiftAttendance2.CREATOR.createFromParcel(source)
            },
            businessDateStartHour = source.readInt(),
        )
      }

      override fun newArray(size: Int): Array<DailyLaborCost?> {
        return arrayOfNulls(size)
      }
    }
  }
}
