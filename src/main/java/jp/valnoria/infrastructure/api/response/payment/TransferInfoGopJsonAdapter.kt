/*
 * Converts JSON objects to and from TransferInfoGop. fromJson makes a single pass over the
 * object's keys and stores each value in a local variable. Reading transferPrice, sales or
 * commission also clears that property's bit in an int mask. When the object ends, one of two
 * paths is taken. If all three keys were seen, the data class constructor is called directly.
 * Otherwise a reflectively found constructor receives the mask and applies the class defaults,
 * which are all null. toJson writes all nine properties in declaration order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * The moshi argument is used only by the field initializers below, which resolve every delegate
 * adapter once per adapter instance.
 */
class TransferInfoGopJsonAdapter(moshi: Moshi) : JsonAdapter<TransferInfoGop>() {

    /**
     * Positions in this list are the indices selectName returns, so this order must match the
     * branch numbers in fromJson. Names outside the list return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode",
            "productManagementId",
            "transferDate",
            "termStartDate",
            "termEndDate",
            "transferStatus",
            "transferPrice",
            "sales",
            "commission")

    /**
     * Shared by akrCode and productManagementId; both are required and reject null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "akrCode")

    /**
     * One LocalDate adapter serves transferDate, termStartDate and termEndDate. The Moshi instance
     * must be able to supply it when this adapter is built.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "transferDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "transferStatus")

    /**
     * Serves all three optional amounts. Unlike the other delegates, a null it returns is stored
     * rather than rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "transferPrice")

    /**
     * Caches the reflective constructor after the first call that needs it. A race between threads
     * can only cause a repeated lookup, with the later write kept.
     */
    @Volatile
    private var constructorRef: Constructor<TransferInfoGop>? = null

    /**
     * Capacity 37 is the exact final length: 21 characters of prefix, 15 of class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TransferInfoGop").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferInfoGop {
        var akrCode: String? = null
        var productManagementId: String? = null
        var transferDate: LocalDate? = null
        var termStartDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var transferStatus: Int? = null
        var transferPrice: Long? = null
        var sales: Long? = null
        var commission: Long? = null
        // Every bit starts set. Bits 6, 7 and 8 match the parameter positions of transferPrice,
        // sales and commission, and each is cleared once that key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a null value fails immediately as unexpectedNull. If the
                    // same key appears again, its later value overwrites the earlier one.
                    akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode",
                            "akrCode", reader)
                }
                1 -> {
                    productManagementId = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("productManagementId", "productManagementId", reader)
                }
                2 -> {
                    transferDate = localDateAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("transferDate", "transferDate", reader)
                }
                3 -> {
                    termStartDate = localDateAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("termStartDate", "termStartDate", reader)
                }
                4 -> {
                    termEndDate = localDateAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("termEndDate", "termEndDate", reader)
                }
                5 -> {
                    transferStatus = intAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("transferStatus", "transferStatus", reader)
                }
                6 -> {
                    transferPrice = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null. Because the class default is
                    // also null, the result is the same, but the choice of construction path
                    // changes.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    sales = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    commission = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps unknown keys from desynchronizing
                    // the reader.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe3f is -1 with bits 6, 7 and 8 cleared, so all three optional keys were present
        // and every constructor argument is known.
        if (mask0 == 0xfffffe3f.toInt()) {
            // All parameters with default values were present
            if (akrCode == null) {
                throw JsonUtil.missingProperty("akrCode", "akrCode", reader)
            }
            if (productManagementId == null) {
                throw JsonUtil.missingProperty("productManagementId", "productManagementId", reader)
            }
            if (transferDate == null) {
                throw JsonUtil.missingProperty("transferDate", "transferDate", reader)
            }
            if (termStartDate == null) {
                throw JsonUtil.missingProperty("termStartDate", "termStartDate", reader)
            }
            if (termEndDate == null) {
                throw JsonUtil.missingProperty("termEndDate", "termEndDate", reader)
            }
            if (transferStatus == null) {
                throw JsonUtil.missingProperty("transferStatus", "transferStatus", reader)
            }
            return TransferInfoGop(
                    akrCode = akrCode,
                    productManagementId = productManagementId,
                    transferDate = transferDate,
                    termStartDate = termStartDate,
                    termEndDate = termEndDate,
                    transferStatus = transferStatus,
                    transferPrice = transferPrice,
                    sales = sales,
                    commission = commission)
        }
        // Reached when an optional key is missing. The lookup lists the nine property types, then
        // an Int mask and the marker type; this is the constructor form that fills omitted
        // arguments with defaults.
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<TransferInfoGop> =
                this.constructorRef ?:
                TransferInfoGop::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                LocalDate::class.java,
                LocalDate::class.java,
                LocalDate::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // These checks repeat the fast path's checks because this branch bypasses them. Any
        // missing required key fails as missingProperty.
        if (akrCode == null) {
            throw JsonUtil.missingProperty("akrCode", "akrCode", reader)
        }
        if (productManagementId == null) {
            throw JsonUtil.missingProperty("productManagementId", "productManagementId", reader)
        }
        if (transferDate == null) {
            throw JsonUtil.missingProperty("transferDate", "transferDate", reader)
        }
        if (termStartDate == null) {
            throw JsonUtil.missingProperty("termStartDate", "termStartDate", reader)
        }
        if (termEndDate == null) {
            throw JsonUtil.missingProperty("termEndDate", "termEndDate", reader)
        }
        if (transferStatus == null) {
            throw JsonUtil.missingProperty("transferStatus", "transferStatus", reader)
        }
        // Example: a JSON object with only the six required keys leaves mask0 at -1. Bits 6 to 8
        // stay set, so the constructor gives null to transferPrice, sales and commission. The
        // final null fills the marker slot.
        return localConstructor.newInstance(
                akrCode,
                productManagementId,
                transferDate,
                termStartDate,
                termEndDate,
                transferStatus,
                transferPrice,
                sales,
                commission,
                mask0,
                null)
    }

    /**
     * A null value is rejected; writing null needs nullSafe(). Keys are written in declaration
     * order, whatever order they had on input.
     */
    override fun toJson(writer: JsonWriter, value_: TransferInfoGop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("productManagementId")
        stringAdapter.toJson(writer, value_.productManagementId)
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value_.transferDate)
        writer.name("termStartDate")
        localDateAdapter.toJson(writer, value_.termStartDate)
        writer.name("termEndDate")
        localDateAdapter.toJson(writer, value_.termEndDate)
        writer.name("transferStatus")
        intAdapter.toJson(writer, value_.transferStatus)
        writer.name("transferPrice")
        nullableLongAdapter.toJson(writer, value_.transferPrice)
        writer.name("sales")
        nullableLongAdapter.toJson(writer, value_.sales)
        writer.name("commission")
        nullableLongAdapter.toJson(writer, value_.commission)
        writer.endObject()
    }
}
