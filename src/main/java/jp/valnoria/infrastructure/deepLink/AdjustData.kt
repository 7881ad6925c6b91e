/*
 * Carries Adjust deep-link values and converts them to and from JSON through the shared
 * MoshiProvider instance and to and from a Parcel. fromJson gives null rather than throwing for
 * null input or any parse failure, and toJson gives null on failure. writeToParcel writes the
 * seven fields in a fixed order that CREATOR reads back in the same order, so the two must change
 * together.
 */
package jp.valnoria.infrastructure.deepLink

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import extensions.valueOrNull
import logging.L
import app.moshi.adapter.MoshiProvider

/**
 * Adjust 埋め込みデータ
 */
@JsonClass(generateAdapter = true)
data class AdjustData(
    /**
     * 遷移タイプ
     */
    val transitionType: AdjustTransitionType,
    val path: String,
    /**
     * Adjust パラメータ
     */
    val adjT: String,
    /**
     * Adjust CP
     */
    val adjCampaign: String,
    /**
     * Adjust AG
     */
    val adjAdgroup: String,
    /**
     * Adjust cr
     */
    val adjCreative: String,
    /**
     * Adjust label
     */
    val adjLabel: String,
) : Parcelable {

    companion object {
        /**
         * Json文字列から生成
         */
        fun fromJson(json: String?): AdjustData? = try {
            (json?.valueOrNull() as String?)?.let {
                // A null result from valueOrNull skips parsing and returns null.
                MoshiProvider.moshi.adapter(AdjustData::class.java).fromJson(it)
            }
        } catch (throwable: Throwable) {
            // Any throwable, such as malformed JSON, a missing field or an unknown transition
            // type, is passed to L.shared.d and turned into a null result.
            L.shared.d(throwable, "dataFromJson failed.")
            null
        }

        /**
         * クリエイター
         */
        @JvmField val CREATOR: Parcelable.Creator<AdjustData> =
            object : Parcelable.Creator<AdjustData> {
                // Reads strings in exactly the order writeToParcel wrote them; transitionType
                // comes back through valueOf on the enum name, so an unknown name throws
                // IllegalArgumentException.
                override fun createFromParcel(parcel: Parcel) =
                    AdjustData(
                        transitionType = AdjustTransitionType.valueOf(parcel.readString()!!),
                        path = parcel.readString()!!,
                        adjT = parcel.readString()!!,
                        adjCampaign = parcel.readString()!!,
                        adjAdgroup = parcel.readString()!!,
                        adjCreative = parcel.readString()!!,
                        adjLabel = parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<AdjustData?>(size = size)
            }
    }

    override fun describeContents() = 0

    /**
     * Json文字列化
     */
    fun toJson() = try {
        MoshiProvider.moshi.adapter(AdjustData::class.java).toJson(this)
    } catch (throwable: Throwable) {
        L.shared.d(throwable, "dataToJson failed.")
        null
    }

///////////////////////////////////////////////////////////////////////////
// Write
///////////////////////////////////////////////////////////////////////////
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by its name, not its value string, to match valueOf on the read
        // side.
        dest.writeString(transitionType.name)
        dest.writeString(path)
        dest.writeString(adjT)
        dest.writeString(adjCampaign)
        dest.writeString(adjAdgroup)
        dest.writeString(adjCreative)
        dest.writeString(adjLabel)
    }
}
