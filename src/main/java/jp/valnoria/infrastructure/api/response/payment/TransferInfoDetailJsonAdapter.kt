/*
 * Converts TransferInfoDetail to and from JSON with Moshi. fromJson walks the object's keys once
 * and routes each matched name to a delegate adapter for its type. It clears a bit in a mask
 * whenever one of the three defaulted amounts is read. After the object closes, it checks the
 * required fields and uses that mask to choose a constructor. toJson writes all eleven properties
 * in a fixed order, and the delegate adapters and cached constructor are shared by every call on
 * one instance.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferInfoDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferInfoDetail>() {
    /**
     * The name order must match the numbered branches in fromJson, because selectName returns a
     * position in this list, or -1 for a name it does not hold.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalTransferPrice", "totalSales",
        "totalCommission", "totalAdjustment", "isPending", "isWaiting", "isPartiallySuspended", "isStopped",
        "payTransferInfoList", "payqrTransferInfoList", "gopTransferInfoList")

    /**
     * Uses the boxed Long type so a JSON null decodes to null; the three nullable amounts share
     * this one adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "totalTransferPrice")

    /**
     * Primitive Long adapter for the required totalSales; fromJson turns a null result into an
     * error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "totalSales")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isPending")

    /**
     * Decodes each of the three transfer lists, delegating every element to the Transfer adapter
     * that the Moshi instance supplies.
     */
    private val listOfTransferAdapter: JsonAdapter<List<TransferInfoDetail.Transfer>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TransferInfoDetail.Transfer::class.java), emptySet(),
        "payTransferInfoList")
    /**
     * Caches the reflected defaults constructor after first use, and is volatile so other threads
     * see the stored reference. Concurrent first calls may each look it up, and the last write is
     * kept.
     */
    @Volatile
    private var constructorRef:
        Constructor<TransferInfoDetail>? = null
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TransferInfoDetail").append(')')
    }

    /**
     * Builds a TransferInfoDetail from one JSON object, and throws when a required field is absent
     * or explicitly null.
     */
    override fun fromJson(reader: JsonReader): TransferInfoDetail {
        // Every local starts null so that, after the loop, an absent key can be told apart from a
        // decoded value.
        var totalTransferPrice: Long? = null
        var totalSales: Long? = null
        var totalCommission: Long? = null
        var totalAdjustment: Long? = null
        var isPending: Boolean? = null
        var isWaiting: Boolean? = null
        var isPartiallySuspended: Boolean? = null
        var isStopped: Boolean? = null
        var payTransferInfoList: List<TransferInfoDetail.Transfer>? = null
        var payqrTransferInfoList: List<TransferInfoDetail.Transfer>? = null
        var gopTransferInfoList: List<TransferInfoDetail.Transfer>? = null
        // All bits start set, and bit n means constructor parameter n should take its default.
        // Reading parameter 0, 2 or 3 clears bit 0x1, 0x4 or 0x8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch simply reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    totalTransferPrice = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                // An explicit null for a required field fails here with unexpectedNull, while a
                // missing key fails later with missingProperty.
                1 -> totalSales = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSales",
                        "totalSales", reader)
                2 -> {
                    totalCommission = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    totalAdjustment = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> isPending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPending",
                        "isPending", reader)
                5 -> isWaiting = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWaiting",
                        "isWaiting", reader)
                6 -> isPartiallySuspended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPartiallySuspended", "isPartiallySuspended", reader)
                7 -> isStopped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStopped",
                        "isStopped", reader)
                8 -> payTransferInfoList = listOfTransferAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payTransferInfoList", "payTransferInfoList", reader)
                9 -> payqrTransferInfoList = listOfTransferAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payqrTransferInfoList", "payqrTransferInfoList", reader)
                10 -> gopTransferInfoList = listOfTransferAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gopTransferInfoList", "gopTransferInfoList", reader)
                -1 -> {
                    // Names not in options are skipped together with their values, so extra fields
                    // do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x1, 0x4 and 0x8 from -1 gives 0xFFFFFFF2, which is -14. That value means
        // all three defaulted fields were present, so the plain constructor is enough. If only
        // totalCommission is missing, mask0 stays at -10 and the else branch runs.
        if (mask0 == -14) {
            return TransferInfoDetail(
                totalTransferPrice = totalTransferPrice,
                totalSales = totalSales ?: throw Util.missingProperty("totalSales", "totalSales", reader),
                totalCommission = totalCommission,
                totalAdjustment = totalAdjustment,
                isPending = isPending ?: throw Util.missingProperty("isPending", "isPending", reader),
                isWaiting = isWaiting ?: throw Util.missingProperty("isWaiting", "isWaiting", reader),
                isPartiallySuspended = isPartiallySuspended ?: throw Util.missingProperty("isPartiallySuspended",
                        "isPartiallySuspended", reader),
                isStopped = isStopped ?: throw Util.missingProperty("isStopped", "isStopped", reader),
                payTransferInfoList = payTransferInfoList ?: throw Util.missingProperty("payTransferInfoList",
                        "payTransferInfoList", reader),
                payqrTransferInfoList = payqrTransferInfoList ?: throw Util.missingProperty(
                        "payqrTransferInfoList", "payqrTransferInfoList", reader),
                gopTransferInfoList = gopTransferInfoList ?: throw Util.missingProperty("gopTransferInfoList",
                        "gopTransferInfoList", reader)
            )
        } else {
            // Looks up the Kotlin synthetic constructor that takes the eleven properties plus an
            // int mask and a marker, with each parameter's primitive or boxed type. Because the
            // lookup is reflective, the result is stored in constructorRef.
            val localConstructor: Constructor<TransferInfoDetail> = this.constructorRef ?:
            TransferInfoDetail::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 makes every set bit for a defaulted parameter yield that parameter's
            // null default. Bits for required parameters have no effect, because those arguments
            // are either supplied or have already thrown. The final null fills the marker
            // argument.
            return localConstructor.newInstance(
                totalTransferPrice,
                totalSales ?: throw Util.missingProperty("totalSales", "totalSales", reader),
                totalCommission,
                totalAdjustment,
                isPending ?: throw Util.missingProperty("isPending", "isPending", reader),
                isWaiting ?: throw Util.missingProperty("isWaiting", "isWaiting", reader),
                isPartiallySuspended ?: throw Util.missingProperty("isPartiallySuspended",
                        "isPartiallySuspended", reader),
                isStopped ?: throw Util.missingProperty("isStopped", "isStopped", reader),
                payTransferInfoList ?: throw Util.missingProperty("payTransferInfoList", "payTransferInfoList",
                        reader),
                payqrTransferInfoList ?: throw Util.missingProperty("payqrTransferInfoList",
                        "payqrTransferInfoList", reader),
                gopTransferInfoList ?: throw Util.missingProperty("gopTransferInfoList", "gopTransferInfoList",
                        reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its Kotlin name, in declaration order, using the same names the
     * options list reads.
     */
    override fun toJson(writer: JsonWriter, value_: TransferInfoDetail?) {
        // A null root value is refused instead of being written as JSON null; wrapping the adapter
        // with nullSafe() handles that case before this method runs.
        if (value_ == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalTransferPrice")
        // A null amount goes to the nullable delegate, and the writer's serializeNulls setting
        // decides whether the name and null appear in the output.
        nullableLongAdapter.toJson(writer, value_.totalTransferPrice)
        writer.name("totalSales")
        longAdapter.toJson(writer, value_.totalSales)
        writer.name("totalCommission")
        nullableLongAdapter.toJson(writer, value_.totalCommission)
        writer.name("totalAdjustment")
        nullableLongAdapter.toJson(writer, value_.totalAdjustment)
        writer.name("isPending")
        booleanAdapter.toJson(writer, value_.isPending)
        writer.name("isWaiting")
        booleanAdapter.toJson(writer, value_.isWaiting)
        writer.name("isPartiallySuspended")
        booleanAdapter.toJson(writer, value_.isPartiallySuspended)
        writer.name("isStopped")
        booleanAdapter.toJson(writer, value_.isStopped)
        writer.name("payTransferInfoList")
        // Each list is written element by element through the shared Transfer list adapter, and an
        // empty list becomes an empty JSON array.
        listOfTransferAdapter.toJson(writer, value_.payTransferInfoList)
        writer.name("payqrTransferInfoList")
        listOfTransferAdapter.toJson(writer, value_.payqrTransferInfoList)
        writer.name("gopTransferInfoList")
        listOfTransferAdapter.toJson(writer, value_.gopTransferInfoList)
        writer.endObject()
    }
}
