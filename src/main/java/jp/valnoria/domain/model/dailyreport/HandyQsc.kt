/*
 * Holds the serving-speed figures of a daily report: late-serve visitors and rate, and average
 * first food and drink serving times, each with an optional difference from its target. It is read
 * from JSON by HandyQscJsonAdapter and written to an Android Parcel, so writeToParcel and
 * HandyQscCreator must keep the same field order.
 */
package jp.valnoria.domain.model.dailyreport

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HandyQsc(

    /**
     * 遅延提供人数
     */
    val lateServeVisitorNum: Long,

    /**
     * 遅延提供率
     */
    val lateServeRate: String,

    /**
     * フード平均提供時間
     */
    val firstFoodAverageServingTime: Long,

    /**
     * フード平均提供時間 - 目標時間
     */
    val firstFoodAverageServingTimeTargetDiff: Long? = null,

    /**
     * ドリンク平均提供時間
     */
    val firstDrinkAverageServingTime: Long,

    /**
     * ドリンク平均提供時間 - 目標時間
     */
    val firstDrinkAverageServingTimeTargetDiff: Long? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable target difference is preceded by an int flag, 0 for null or 1 followed by the
     * long, so the reader knows whether a long follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(lateServeVisitorNum)
            writeString(lateServeRate)
            writeLong(firstFoodAverageServingTime)
            if (firstFoodAverageServingTimeTargetDiff == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(firstFoodAverageServingTimeTargetDiff)
            }
            writeLong(firstDrinkAverageServingTime)
            if (firstDrinkAverageServingTimeTargetDiff == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(firstDrinkAverageServingTimeTargetDiff)
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<HandyQsc> = HandyQscCreator()
    }

    class HandyQscCreator : Parcelable.Creator<HandyQsc> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Named arguments do not change evaluation order: the reads run top to bottom and
            // match the writes. readString()!! relies on lateServeRate having been written as a
            // non-null string.
            HandyQsc(
                lateServeVisitorNum = readLong(),
                lateServeRate = readString()!!,
                firstFoodAverageServingTime = readLong(),
                firstFoodAverageServingTimeTargetDiff = if (readInt() == 0) null else readLong(),
                firstDrinkAverageServingTime = readLong(),
                firstDrinkAverageServingTimeTargetDiff = if (readInt() == 0) null else readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HandyQsc>(size)
    }
}
