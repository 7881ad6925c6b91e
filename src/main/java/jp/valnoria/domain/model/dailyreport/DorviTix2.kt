/*
 * Holds one daily report's register difference, next-day retained adjustment and voucher counts
 * and totals, and turns them into display states. The three voucher getters share voucherStatus,
 * where the isTodayInput flag overrides every count, while the two amount getters map a null
 * amount to a not-run state. Instances can be written to an Android Parcel, and the write order in
 * writeToParcel must match the read order in CREATOR. equals, hashCode and toString cover all nine
 * properties.
 */
package jp.valnoria.domain.model.dailyreport

import android.os.Parcel
import android.os.Parcelable
import app.format.formatGrouped

data class DorviTix2(

    /**
     * 差異
     */
    val difference: Long?,

    /**
     * 翌日レジ戻し準備金
     */
    val retainedAdjustment: Long?,

    /**
     * 割引伝票数
     */
    val discountVoucherCount: Long,

    /**
     * 割引伝票合計金額
     */
    val discountVoucherTotalAmount: Long,

    /**
     * 削除伝票数
     */
    val deleteVoucherCount: Long,

    /**
     * 削除伝票合計金額
     */
    val deleteVoucherTotalAmount: Long,

    /**
     * 未確認伝票数
     */
    val uncheckedVoucherCount: Long,

    /**
     * 未確認伝票合計金額
     */
    val uncheckedVoucherTotalAmount: Long,

    /**
     * 現在表示しているレポートが本日計上のものかどうか
     */
    private val isTodayInput: Boolean
) : Parcelable {

    // 本日計上分は翌日反映、0件はゼロ表示、それ以外は件数を表示
    private fun voucherStatus(count: Long): ReportState = when {
        // This is checked first, so a today-input report shows ReflectNextDay even when the count
        // is 0 or 5.
        isTodayInput -> ReportState.ReflectNextDay
        // Zero gets its own state instead of a formatted number; a count of 1234 falls through to
        // Data built from formatGrouped(1234).
        count == 0L -> ReportState.Zero
        else -> ReportState.Data(formatGrouped(count))
    }

    /**
     * 削除伝票
     */
    fun getDeleteVoucherStatus(): ReportState = voucherStatus(deleteVoucherCount)

    /**
     * 割引伝票
     */
    fun getDiscountVoucherStatus(): ReportState = voucherStatus(discountVoucherCount)

    /**
     * 未確認伝票
     */
    fun getUncheckedVoucherStatus(): ReportState = voucherStatus(uncheckedVoucherCount)

    /**
     * Null means no difference was recorded and yields NotRun. A negative value such as -500 is
     * shown in red, while zero and positive values use dark gray, and both are formatted by
     * formatGrouped.
     */
    fun getDifferenceDisplay(): ColoredStatus? {
        return if (difference == null) ColoredStatus.NotRun() else if (difference < 0) ColoredStatus.Normal(
            ColoredStatus.Color.RED,
            formatGrouped(difference)
                                             ) else ColoredStatus.Normal(ColoredStatus.Color.DARK_GRAY,
                                                                         formatGrouped(difference))
    }

    /**
     * Unlike the difference, the sign is not checked here: any non-null value, negatives included,
     * is shown in dark gray.
     */
    fun getRetainedAdjustmentDisplay(): ColoredStatus? {
        return if (retainedAdjustment == null) ColoredStatus.NotRun() else ColoredStatus.Normal(
            ColoredStatus.Color.DARK_GRAY,
            formatGrouped(retainedAdjustment)
                                                                                               )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property, including the private isTodayInput, so two reports with
     * equal figures but different input days are not equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DorviTix2) return false
        if (difference != o.difference) return false
        if (retainedAdjustment != o.retainedAdjustment) return false
        if (discountVoucherCount != o.discountVoucherCount) return false
        if (discountVoucherTotalAmount != o.discountVoucherTotalAmount) return false
        if (deleteVoucherCount != o.deleteVoucherCount) return false
        if (deleteVoucherTotalAmount != o.deleteVoucherTotalAmount) return false
        if (uncheckedVoucherCount != o.uncheckedVoucherCount) return false
        return if (uncheckedVoucherTotalAmount != o.uncheckedVoucherTotalAmount) false else isTodayInput == o.isTodayInput
    }

    /**
     * Folds the properties in constructor order with a multiplier of 31 and uses 0 for a null
     * amount, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = if (difference != null) difference.hashCode() else 0
        result = 31 * result + if (retainedAdjustment != null) retainedAdjustment.hashCode() else 0
        result = 31 * result + discountVoucherCount.hashCode()
        result = 31 * result + discountVoucherTotalAmount.hashCode()
        result = 31 * result + deleteVoucherCount.hashCode()
        result = 31 * result + deleteVoucherTotalAmount.hashCode()
        result = 31 * result + uncheckedVoucherCount.hashCode()
        result = 31 * result + uncheckedVoucherTotalAmount.hashCode()
        return 31 * result + isTodayInput.hashCode()
    }

    override fun toString(): String {
        return "DorviTix(difference=$difference, retainedAdjustment=$retainedAdjustment, " +
                "discountVoucherCount=$discountVoucherCount, " +
                "discountVoucherTotalAmount=$discountVoucherTotalAmount, " +
                "deleteVoucherCount=$deleteVoucherCount, " +
                "deleteVoucherTotalAmount=$deleteVoucherTotalAmount, " +
                "uncheckedVoucherCount=$uncheckedVoucherCount, " +
                "uncheckedVoucherTotalAmount=$uncheckedVoucherTotalAmount, " +
                "isTodayInput=$isTodayInput)"
    }

    /**
     * Each nullable amount is written as an int flag: 0 for null, or 1 followed by the long. The
     * boolean is written as the int 1 or 0, and reordering any write breaks CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (difference == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(difference)
        }
        if (retainedAdjustment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(retainedAdjustment)
        }
        dest.writeLong(discountVoucherCount)
        dest.writeLong(discountVoucherTotalAmount)
        dest.writeLong(deleteVoucherCount)
        dest.writeLong(deleteVoucherTotalAmount)
        dest.writeLong(uncheckedVoucherCount)
        dest.writeLong(uncheckedVoucherTotalAmount)
        dest.writeInt(if (isTodayInput) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorviTix2> = object : Parcelable.Creator<DorviTix2> {
            // Reads back in exactly the order writeToParcel wrote: a flag int before each nullable
            // amount, then six plain longs, then a non-zero int read as true.
            override fun createFromParcel(source: Parcel): DorviTix2 {
                return DorviTix2(
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readInt() != 0
                                 )
            }

            override fun newArray(size: Int): Array<DorviTix2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
