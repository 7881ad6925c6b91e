/*
 * Reads and writes Transfer JSON, made of a date, an optional total price and four boolean flags.
 * fromJson fills nullable locals key by key and records in a bit mask whether the price key
 * appeared. If the key appeared, the primary constructor is called. If not, Kotlin's synthetic
 * default-argument constructor is found by reflection, cached, and given the mask so the declared
 * default applies. toJson writes all six keys in declaration order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate
import com.squareup.moshi.internal.Util as JsonUtil

internal class MonthlyTransferInfo_TransferJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyTransferInfo.Transfer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "transferDate",
            "totalTransferPrice",
            "isPending",
            "isWaiting",
            "isPartiallySuspended",
            "isStopped",
        )

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "transferDate")

    /**
     * The boxed Long type yields an adapter that accepts JSON null, so a price that is present but
     * null reads as null without error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "totalTransferPrice")

    /**
     * One boolean adapter is shared by all four flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPending")

    @Volatile
    private var constructorRef: Constructor<MonthlyTransferInfo.Transfer>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MonthlyTransferInfo.Transfer").append(')')
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): MonthlyTransferInfo.Transfer {
        var transferDate: LocalDate? = null
        var totalTransferPrice: Long? = null
        var isPending: Boolean? = null
        var isWaiting: Boolean? = null
        var isPartiallySuspended: Boolean? = null
        var isStopped: Boolean? = null
        // Starting at -1 sets every bit, meaning each defaultable parameter still needs its
        // default. Only bit 1, for totalTransferPrice at parameter index 1, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys throw unexpectedNull on an explicit JSON null. If a key is absent,
                // missingProperty reports it after the loop.
                0 -> transferDate = localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("transferDate", "transferDate", reader)
                1 -> {
                    totalTransferPrice = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) marks the price as supplied: -1 and 0xfffffffd
                    // gives 0xfffffffd. An explicit JSON null clears the bit too.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> isPending = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isPending", "isPending", reader)
                3 -> isWaiting = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isWaiting", "isWaiting", reader)
                4 -> isPartiallySuspended = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isPartiallySuspended", "isPartiallySuspended", reader)
                5 -> isStopped = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isStopped", "isStopped", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask equal to 0xfffffffd means the price key was read, so the plain constructor runs.
        // For example, "totalTransferPrice": 1200 takes this branch, while JSON without the key
        // leaves mask0 at -1 and goes to the else branch.
        if (mask0 == 0xfffffffd.toInt()) {
            return MonthlyTransferInfo.Transfer(
                transferDate = transferDate ?: throw JsonUtil.missingProperty("transferDate", "transferDate", reader),
                totalTransferPrice = totalTransferPrice,
                isPending = isPending ?: throw JsonUtil.missingProperty("isPending", "isPending", reader),
                isWaiting = isWaiting ?: throw JsonUtil.missingProperty("isWaiting", "isWaiting", reader),
                isPartiallySuspended = isPartiallySuspended ?: throw JsonUtil.missingProperty("isPartiallySuspended", "isPartiallySuspended", reader),
                isStopped = isStopped ?: throw JsonUtil.missingProperty("isStopped", "isStopped", reader)
            )
        } else {
            // The synthetic constructor takes the six properties, then the Int mask and a
            // DefaultConstructorMarker. This parameter list must match that order, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: MonthlyTransferInfo.Transfer::class.java.getDeclaredConstructor(LocalDate::class.java, Long::class.javaObjectType, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Because bit 1 is still set in mask0, the constructor substitutes the declared
            // default null for totalTransferPrice. The marker argument is passed as null.
            return localConstructor.newInstance(
                transferDate ?: throw JsonUtil.missingProperty("transferDate", "transferDate", reader),
                totalTransferPrice,
                isPending ?: throw JsonUtil.missingProperty("isPending", "isPending", reader),
                isWaiting ?: throw JsonUtil.missingProperty("isWaiting", "isWaiting", reader),
                isPartiallySuspended ?: throw JsonUtil.missingProperty("isPartiallySuspended", "isPartiallySuspended", reader),
                isStopped ?: throw JsonUtil.missingProperty("isStopped", "isStopped", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws. A null price is still passed to the nullable adapter rather than the key
     * being left out.
     */
    override fun toJson(writer: JsonWriter, value_: MonthlyTransferInfo.Transfer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value_.transferDate)
        writer.name("totalTransferPrice")
        nullableLongAdapter.toJson(writer, value_.totalTransferPrice)
        writer.name("isPending")
        booleanAdapter.toJson(writer, value_.isPending)
        writer.name("isWaiting")
        booleanAdapter.toJson(writer, value_.isWaiting)
        writer.name("isPartiallySuspended")
        booleanAdapter.toJson(writer, value_.isPartiallySuspended)
        writer.name("isStopped")
        booleanAdapter.toJson(writer, value_.isStopped)
        writer.endObject()
    }
}
