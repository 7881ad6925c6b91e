/*
 * Holds one store's daily report for a business date and passes it between Android components as a
 * Parcelable. writeToParcel puts the fields into the parcel in a fixed order, and CREATOR reads
 * them back in that same order. Each nullable member is preceded by a 0/1 int flag. Derived
 * getters turn the optional dorviTix data and the auto-creation and cost flags into display
 * states, with fallbacks when dorviTix is absent. Extra wraps handyQsc so it can be stored as
 * compressed JSON bytes and restored by parseExtra.
 */
package jp.valnoria.domain.model.dailyreport

import app.dailyreport.note.DailyLaborCost
import app.dailyreport.note.DailyReportData
import app.dailyreport.note.NoteKind as InputSource
import app.dailyreport.note.Note2
import app.dailyreport.note.ShiftApiStatus
import app.moshi.adapter.MoshiProvider
import app.util.compress
import app.util.decompress
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime
import jp.valnoria.domain.model.Store

// 日報データです。
data class DailyReport(
    val akrCode: String,
    val store: Store,
    val businessDate: LocalDate,
    val isTodayInput: Boolean,
    val isAutoCreateReport: Boolean,
    val modifiedAt: LocalDateTime,
    val isInputCost: Boolean,
    val performance: DailyReportData,
    val dorviTix: DorviTix2?,
    val laborCost: DailyLaborCost?,
    var laborCostState: ShiftApiStatus,
    val notes: List<Note2>,
    val cursor: String,
    val handyQsc: HandyQsc?,
) : Parcelable {
    /**
     * Made of akrCode, a hyphen and the ISO text of businessDate. Like the two properties below,
     * it is declared in the body, so the data-class equals, hashCode and copy leave it out.
     */
    val reportId: String = "$akrCode-${businessDate}"

    /**
     * Not written to the parcel, so an instance rebuilt by CREATOR or made by copy() starts with
     * false here.
     */
    var isConfirmed: Boolean = false

    /**
     * Also not parcelled or copied; a rebuilt instance starts at 0.
     */
    var revision: Int = 0

    @Keep
    @JsonClass(
        generateAdapter = true,
    )
    /**
     * Moshi generates the JSON adapter that toByteArray and parseExtra use. The parcel form is a
     * presence flag followed by the HandyQsc data.
     */
    data class Extra(
        val handyQsc: HandyQsc?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extra> = object : Parcelable.Creator<Extra> {
                override fun createFromParcel(source: android.os.Parcel) = Extra(
                    handyQsc = if (source.readInt() == 0) null else HandyQsc.CREATOR.createFromParcel(
                        source
                    ),
                )

                override fun newArray(size: Int): Array<out Extra?> = arrayOfNulls(size)
            }
        }

        // JSON にしたうえで圧縮したバイト列を返す（handyQsc が無ければ null）
        fun toByteArray(): ByteArray? {
            return if (handyQsc == null) {
                null
            } else {
                val json = MoshiProvider.moshi.adapter(Extra::class.java).toJson(this)
                // The JSON text is encoded to bytes and then compressed; parseExtra undoes these
                // steps in reverse order.
                json.encodeToByteArray().compress()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // The flag written first tells createFromParcel whether HandyQsc data follows.
            if (handyQsc == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                handyQsc.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * With no dorviTix, each regi-check status falls back to ReflectNextDay, or to
     * ReflectNextDayColored for the colored ones.
     */
    val dorviTixFirstType: ReportState
        get() = dorviTix?.getDeleteVoucherStatus() ?: ReportState.ReflectNextDay
    val dorviTixSecondType: ReportState
        get() = dorviTix?.getDiscountVoucherStatus() ?: ReportState.ReflectNextDay

    /**
     * If isAutoCreateReport is false the result is MANUAL whatever isInputCost is. If it is true,
     * isInputCost true gives AUTO and false gives NOTHING.
     */
    val inputSource: InputSource
        get() = when {
            !isAutoCreateReport -> InputSource.MANUAL
            isInputCost -> InputSource.AUTO
            else -> InputSource.NOTHING
        }

    val differenceDisplay: ColoredStatus
        get() = dorviTix?.getDifferenceDisplay() ?: ColoredStatus.ReflectNextDay()

    val cardCheck: ColoredStatus
        get() = dorviTix?.getRetainedAdjustmentDisplay() ?: ColoredStatus.ReflectNextDay()

    val dorviTixThirdType: ReportState
        get() = dorviTix?.getUncheckedVoucherStatus() ?: ReportState.ReflectNextDay

    fun hasNoteFrom(clientUserId: String): Boolean {
        return notes.any { clientUserId == it.clientUserId }
    }

    /**
     * True when nobody has left a note, or when this user has one. With a single note from another
     * user, it returns false.
     */
    fun isVisibleTo(clientUserId: String): Boolean {
        return notes.isEmpty() || hasNoteFrom(clientUserId)
    }

    companion object {
        /**
         * Whenever qsc is non-null the result is non-null too, because Extra.toByteArray returns
         * null only when handyQsc is null.
         */
        fun serialize(qsc: HandyQsc?): ByteArray? {
            if (qsc == null) return null
            return Extra(qsc).toByteArray()
        }

        /**
         * Expects bytes made by serialize or Extra.toByteArray; Moshi's fromJson can return null,
         * hence the nullable result.
         */
        fun parseExtra(bytes: ByteArray): Extra? {
            return MoshiProvider.moshi.adapter(Extra::class.java).fromJson(
                bytes.decompress().decodeToString(),
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DailyReport> = object : Parcelable.Creator<DailyReport> {
            // Reads must match writeToParcel step for step in order and type. A 0 flag yields null
            // without reading an object, and readString()!! throws when the parcel holds a null
            // string there.
            override fun createFromParcel(source: android.os.Parcel) = DailyReport(
                akrCode = source.readString()!!,
                store = Store.CREATOR.createFromParcel(source),
                businessDate = source.readSerializable() as LocalDate,
                isTodayInput = source.readInt() != 0,
                isAutoCreateReport = source.readInt() != 0,
                modifiedAt = source.readSerializable() as LocalDateTime,
                isInputCost = source.readInt() != 0,
                performance = DailyReportData.CREATOR.createFromParcel(source),
                dorviTix = if (source.readInt() == 0) null else DorviTix2.CREATOR.createFromParcel(
                    source
                ),
                laborCost = if (source.readInt() == 0) null else DailyLaborCost.CREATOR.createFromParcel(
                    source,
                ),
                laborCostState = ShiftApiStatus.valueOf(source.readString()!!),
                notes = run {
                    // The notes arrive as a count followed by that many Note2 entries, rebuilt in
                    // the order they were written.
                    val size = source.readInt()
                    val list = ArrayList<Note2>(size)
                    var i = 0
                    while (i != size) {
                        list.add(Note2.CREATOR.createFromParcel(source))
                        i++
                    }
                    list
                },
                cursor = source.readString()!!,
                handyQsc = if (source.readInt() == 0) null else HandyQsc.CREATOR.createFromParcel(
                    source
                ),
            )

            override fun newArray(size: Int) = arrayOfNulls<DailyReport>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract with CREATOR; reportId, isConfirmed and revision are not written.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(akrCode)
        store.writeToParcel(dest, flags)
        dest.writeSerializable(businessDate)
        dest.writeInt(if (isTodayInput) 1 else 0)
        dest.writeInt(if (isAutoCreateReport) 1 else 0)
        dest.writeSerializable(modifiedAt)
        dest.writeInt(if (isInputCost) 1 else 0)
        performance.writeToParcel(dest, flags)
        if (dorviTix == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dorviTix.writeToParcel(dest, flags)
        }
        if (laborCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            laborCost.writeToParcel(dest, flags)
        }
        // Stored as the enum constant's name, so renaming a constant makes valueOf throw on a
        // parcel written under the old name.
        dest.writeString(laborCostState.name)
        dest.writeInt(notes.size)
        for (note in notes) {
            note.writeToParcel(dest, flags)
        }
        dest.writeString(cursor)
        if (handyQsc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            handyQsc.writeToParcel(dest, flags)
        }
    }
}
