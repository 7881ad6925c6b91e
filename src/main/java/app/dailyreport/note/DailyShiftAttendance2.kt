/*
 * Models a day's shift attendance: an optional start hour, a planned-versus-actual working time,
 * and a list of staff, each carrying planned and actual shift details. Every class here compares
 * and hashes by value, so equality of a whole attendance cascades through the list equals of
 * staffs into each DailyShiftStaff, then into DailyShiftDetailPlanned2 and
 * DailyShiftDetailActual2. Parcelling is recursive too: each writeToParcel appends its own fields
 * and then calls the nested writers, and each CREATOR reads the same sequence back. The write and
 * read order of every class must stay in step, or every later field is misread.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable

  /**
   * シフトの出勤情報
   */
  class DailyShiftAttendance2(
      val shiftStartHour: Int?,
      val workingTime: DailyShiftWorkingTime,
      val staffs: List<DailyShiftStaff>
  ) : Parcelable {
    class DailyShiftWorkingTime(
        val actualValue: Int,
        val plannedValue: Int
    ) : Parcelable {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyShiftWorkingTime) return false

        if (actualValue != other.actualValue) return false
        if (plannedValue != other.plannedValue) return false

        return true
      }

      /**
       * Int.hashCode is the value itself, so actualValue 5 and plannedValue 3 give 31 * 5 + 3 =
       * 158.
       */
      override fun hashCode(): Int {
        var result = actualValue.hashCode()
        result = 31 * result + plannedValue.hashCode()
        return result
      }

      override fun toString(): String {
        return "DailyShiftWorkingTime(actualValue=$actualValue, plannedValue=$plannedValue)"
      }

      override fun describeContents(): Int {
        return 0
      }

      /**
       * Two bare ints with no header. DailyShiftAttendance2 writes them right after its start
       * hour, and its reader calls CREATOR here at that same point.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(actualValue)
        dest.writeInt(plannedValue)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyShiftWorkingTime> =
            object : Parcelable.Creator<DailyShiftWorkingTime> {
              override fun createFromParcel(source: Parcel): DailyShiftWorkingTime {
                return DailyShiftWorkingTime(
                    actualValue = source.readInt(),
                    plannedValue = source.readInt(),
                )
              }

              override fun newArray(size: Int): Array<DailyShiftWorkingTime?> {
                return arrayOfNulls(size)
              }
            }
      }
    }

    class DailyShiftStaff(
        val staffName: String?,
        val plannedShifts: List<DailyShiftDetailPlanned2>,
        val actualShifts: List<DailyShiftDetailActual2>
    ) : Parcelable {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyShiftStaff) return false

        if (staffName != other.staffName) return false
        if (plannedShifts != other.plannedShifts) return false
        if (actualShifts != other.actualShifts) return false

        return true
      }

      override fun hashCode(): Int {
        var result = staffName?.hashCode() ?: 0
        result = 31 * result + plannedShifts.hashCode()
        result = 31 * result + actualShifts.hashCode()
        return result
      }

      override fun toString(): String {
        return "DailyShiftStaff(staffName=$staffName, plannedShifts=$plannedShifts, actualShifts=$actualShifts)"
      }

      override fun describeContents(): Int {
        return 0
      }

      /**
       * Each list goes out as its size followed by its items. For example, two planned shifts and
       * no actual shifts give the int 2, two planned records, then the int 0.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(staffName)
        dest.writeInt(plannedShifts.size)
        for (item in plannedShifts) {
          item.writeToParcel(dest, flags)
        }
        dest.writeInt(actualShifts.size)
        for (item in actualShifts) {
          item.writeToParcel(dest, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyShiftStaff> =
            object : Parcelable.Creator<DailyShiftStaff> {
              // List(size) runs its initializer once per index, in order, so each call consumes
              // exactly one nested record from the parcel. A size of 0 reads nothing and yields an
              // empty list.
              override fun createFromParcel(source: Parcel): DailyShiftStaff {
                return DailyShiftStaff(
                    staffName = source.readString(),
                    plannedShifts = List(source.readInt()) {
                      DailyShiftDetailPlanned2.CREATOR.createFromParcel(source)
                    },
                    actualShifts = List(source.readInt()) {
                      DailyShiftDetailActual2.CREATOR.createFromParcel(source)
                    },
                )
              }

              override fun newArray(size: Int): Array<DailyShiftStaff?> {
                return arrayOfNulls(size)
              }
            }
      }
    }

    /**
     * List equality is element-wise and in order, so the same staff listed in a different order
     * makes two attendances unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DailyShiftAttendance2) return false

      if (shiftStartHour != other.shiftStartHour) return false
      if (workingTime != other.workingTime) return false
      if (staffs != other.staffs) return false

      return true
    }

    override fun hashCode(): Int {
      // A null start hour hashes as 0, the same as an hour of 0, but equals still separates the
      // two.
      var result = shiftStartHour ?: 0
      result = 31 * result + workingTime.hashCode()
      result = 31 * result + staffs.hashCode()
      return result
    }

    override fun toString(): String {
      return "DailyShiftAttendance(shiftStartHour=$shiftStartHour, workingTime=$workingTime, staffs=$staffs)"
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A presence flag comes before the hour: null writes just 0, while hour 9 writes 1 and then
      // 9.
      if (shiftStartHour == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(shiftStartHour)
      }
      workingTime.writeToParcel(dest, flags)
      dest.writeInt(staffs.size)
      for (item in staffs) {
        item.writeToParcel(dest, flags)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<DailyShiftAttendance2> =
          object : Parcelable.Creator<DailyShiftAttendance2> {
            // The flag is read first and the hour only when the flag is non-zero. Working time and
            // the staff count follow, matching writeToParcel.
            override fun createFromParcel(source: Parcel): DailyShiftAttendance2 {
              return DailyShiftAttendance2(
                  shiftStartHour = if (source.readInt() == 0) null else source.readInt(),
                  workingTime = DailyShiftWorkingTime.CREATOR.createFromParcel(source),
                  staffs = List(source.readInt()) {
                    DailyShiftStaff.CREATOR.createFromParcel(source)
                  },
              )
            }

            override fun newArray(size: Int): Array<DailyShiftAttendance2?> {
              return arrayOfNulls(size)
            }
          }
    }
  }
