/*
 * Converts JSON objects to and from TransferInfoDetail.Transfer. fromJson reads each key once and
 * stores its value in a local variable. When transferPrice, commission or totalAdjustment is read,
 * it also clears a bit in an int mask. Once the object closes, the mask decides between two paths:
 * a plain constructor call when all three keys were seen, or a cached reflective constructor that
 * receives the mask and fills in defaults. toJson always writes all eight properties in one fixed
 * order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate

class TransferInfoDetail_TransferJsonAdapter(moshi: Moshi) : JsonAdapter<TransferInfoDetail.Transfer>() {

    /**
     * selectName returns a position in this list, so this order must match the branch numbers in
     * fromJson. A key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transferStatus",
            "transferPrice",
            "sales",
            "commission",
            "totalAdjustment",
            "termStartDate",
            "termEndDate",
            "akrCode")

    /**
     * Looked up for the primitive Int type; fromJson rejects a null result for transferStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "transferStatus")

    /**
     * One nullable Long adapter serves transferPrice, commission and totalAdjustment, and their
     * null values are kept rather than rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "transferPrice")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "sales")

    /**
     * Shared by termStartDate and termEndDate. The lookup runs during construction, so the Moshi
     * instance passed in must already supply a LocalDate adapter.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "termStartDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "akrCode")

    /**
     * Caches the reflective constructor after the first lookup that needs it. Two threads may both
     * look it up before either stores it; the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<TransferInfoDetail.Transfer>? = null

    /**
     * Capacity 49 is the exact length of the result: 21 characters of prefix, 27 of class name and
     * 1 parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("TransferInfoDetail.Transfer").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferInfoDetail.Transfer {
        var transferStatus: Int? = null
        var transferPrice: Long? = null
        var sales: Long? = null
        var commission: Long? = null
        var totalAdjustment: Long? = null
        var termStartDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var akrCode: String? = null
        // Starts with every bit set. Bits 1, 3 and 4 are the parameter positions of transferPrice,
        // commission and totalAdjustment, and each is cleared when its key is read. This happens
        // even for a null value, so an explicit null overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key reaches its branch again, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a null value fails here as unexpectedNull. An
                    // absent key fails later as missingProperty.
                    transferStatus = intAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("transferStatus", "transferStatus", reader)
                }
                1 -> {
                    transferPrice = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sales", "sales",
                            reader)
                }
                3 -> {
                    commission = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalAdjustment = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    termStartDate = localDateAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("termStartDate", "termStartDate", reader)
                }
                6 -> {
                    termEndDate = localDateAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("termEndDate", "termEndDate", reader)
                }
                7 -> {
                    akrCode = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe5 is -1 with bits 1, 3 and 4 cleared. This value means every defaultable key
        // was read, so no default is needed.
        if (mask0 == 0xffffffe5.toInt()) {
            // All parameters with default values were present
            if (transferStatus == null) {
                throw JsonUtil.missingProperty("transferStatus", "transferStatus", reader)
            }
            if (sales == null) {
                throw JsonUtil.missingProperty("sales", "sales", reader)
            }
            if (termStartDate == null) {
                throw JsonUtil.missingProperty("termStartDate", "termStartDate", reader)
            }
            if (termEndDate == null) {
                throw JsonUtil.missingProperty("termEndDate", "termEndDate", reader)
            }
            if (akrCode == null) {
                throw JsonUtil.missingProperty("akrCode", "akrCode", reader)
            }
            return TransferInfoDetail.Transfer(
                    transferStatus = transferStatus,
                    transferPrice = transferPrice,
                    sales = sales,
                    commission = commission,
                    totalAdjustment = totalAdjustment,
                    termStartDate = termStartDate,
                    termEndDate = termEndDate,
                    akrCode = akrCode)
        }
        // Reached when at least one defaultable key was absent. The lookup lists the eight
        // property types, then an Int for the mask, then the marker type; this is the constructor
        // variant that applies default arguments.
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<TransferInfoDetail.Transfer> =
                this.constructorRef ?:
                TransferInfoDetail.Transfer::class.java.getDeclaredConstructor(Int::class.java,
                Long::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                LocalDate::class.java,
                LocalDate::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // These required checks repeat because this path bypasses the block above. They run after
        // the constructor lookup.
        if (transferStatus == null) {
            throw JsonUtil.missingProperty("transferStatus", "transferStatus", reader)
        }
        if (sales == null) {
            throw JsonUtil.missingProperty("sales", "sales", reader)
        }
        if (termStartDate == null) {
            throw JsonUtil.missingProperty("termStartDate", "termStartDate", reader)
        }
        if (termEndDate == null) {
            throw JsonUtil.missingProperty("termEndDate", "termEndDate", reader)
        }
        if (akrCode == null) {
            throw JsonUtil.missingProperty("akrCode", "akrCode", reader)
        }
        // Example: if only transferPrice is present, mask0 is 0xfffffffd. Bits 3 and 4 stay set,
        // so defaults are used for commission and totalAdjustment. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(transferStatus, transferPrice, sales, commission,
                totalAdjustment, termStartDate, termEndDate, akrCode, mask0, null)
    }

    /**
     * A null value is rejected outright; nullSafe() is needed to write null. Keys are written in
     * this fixed order, whatever order they had on input.
     */
    override fun toJson(writer: JsonWriter, value_: TransferInfoDetail.Transfer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferStatus")
        intAdapter.toJson(writer, value_.transferStatus)
        writer.name("transferPrice")
        nullableLongAdapter.toJson(writer, value_.transferPrice)
        writer.name("sales")
        longAdapter.toJson(writer, value_.sales)
        writer.name("commission")
        nullableLongAdapter.toJson(writer, value_.commission)
        writer.name("totalAdjustment")
        nullableLongAdapter.toJson(writer, value_.totalAdjustment)
        writer.name("termStartDate")
        localDateAdapter.toJson(writer, value_.termStartDate)
        writer.name("termEndDate")
        localDateAdapter.toJson(writer, value_.termEndDate)
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.endObject()
    }
}
