/*
 * Converts TransferInfoRenreRen between a JSON object and the data class in both directions, using
 * Moshi's streaming reader and writer. Field values are delegated to adapters that the supplied
 * Moshi instance provides once, at construction, for LocalDate, String, Int and Long, so that
 * instance must be able to supply a LocalDate adapter. fromJson gathers each property into a local
 * slot and builds the object only after the whole JSON object is read. toJson writes every
 * property by name in declaration order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

/**
 * Maps TransferInfoRenreRen to and from a JSON object keyed by its property names; only
 * transferPrice and commission may be null or absent.
 */
class TransferInfoRenreRenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferInfoRenreRen>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order; inserting a name shifts every later index.
     */
    private val options = JsonReader.Options.of("transferDate", "productCode", "transferStatus", "transferPrice", "sales", "commission", "deadlineDate", "productManagementId", "termStartDate", "termEndDate", "akrCode")
    /**
     * The third argument is only the field name that Moshi puts in error messages; the same
     * adapter is shared by all four date fields.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "transferDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "transferStatus")
    /**
     * Boxed Long type so the adapter can read and write JSON null; both transferPrice and
     * commission use it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "transferPrice")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sales")
    /**
     * A key that appears twice overwrites the earlier value, and any error thrown leaves the
     * reader part-way through the object.
     */
    override fun fromJson(reader: JsonReader): TransferInfoRenreRen {
        // Slots stay null until their key is seen, which is how a missing property is told apart
        // from one that was read.
        var transferDate: LocalDate? = null
        var productCode: String? = null
        var transferStatus: Int? = null
        var transferPrice: Long? = null
        var sales: Long? = null
        var commission: Long? = null
        var deadlineDate: LocalDate? = null
        var productManagementId: String? = null
        var termStartDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var akrCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any unknown key returns -1, and both its name and its value are skipped so the
            // reader stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails immediately here, before
                    // the rest of the object is read.
                    transferDate = localDateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("transferDate", "transferDate", reader)
                }
                1 -> {
                    productCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("productCode", "productCode", reader)
                }
                2 -> {
                    transferStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("transferStatus", "transferStatus", reader)
                }
                3 -> {
                    // No null check, so an explicit null and an absent key both end as a null
                    // transferPrice.
                    transferPrice = nullableLongAdapter.fromJson(reader)
                }
                4 -> {
                    sales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sales", "sales", reader)
                }
                5 -> {
                    commission = nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    deadlineDate = localDateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deadlineDate", "deadlineDate", reader)
                }
                7 -> {
                    productManagementId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("productManagementId", "productManagementId", reader)
                }
                8 -> {
                    termStartDate = localDateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("termStartDate", "termStartDate", reader)
                }
                9 -> {
                    termEndDate = localDateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("termEndDate", "termEndDate", reader)
                }
                10 -> {
                    akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                }
            }
        }
        // The object must be closed before building, so that on success the reader sits just after
        // it.
        reader.endObject()
        // Required fields that never appeared raise a missing-property error that names the field;
        // the first missing field in this order is the one reported.
        return TransferInfoRenreRen(
            transferDate = transferDate ?: throw JsonUtil.missingProperty("transferDate", "transferDate", reader),
            productCode = productCode ?: throw JsonUtil.missingProperty("productCode", "productCode", reader),
            transferStatus = transferStatus ?: throw JsonUtil.missingProperty("transferStatus", "transferStatus", reader),
            transferPrice = transferPrice,
            sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader),
            commission = commission,
            deadlineDate = deadlineDate ?: throw JsonUtil.missingProperty("deadlineDate", "deadlineDate", reader),
            productManagementId = productManagementId ?: throw JsonUtil.missingProperty("productManagementId", "productManagementId", reader),
            termStartDate = termStartDate ?: throw JsonUtil.missingProperty("termStartDate", "termStartDate", reader),
            termEndDate = termEndDate ?: throw JsonUtil.missingProperty("termEndDate", "termEndDate", reader),
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader)
        )
    }
    /**
     * Properties are always written in this fixed order, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value_: TransferInfoRenreRen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value_.transferDate)
        writer.name("productCode")
        stringAdapter.toJson(writer, value_.productCode)
        writer.name("transferStatus")
        intAdapter.toJson(writer, value_.transferStatus)
        writer.name("transferPrice")
        // With a null value, whether the name is kept in the output depends on the writer's
        // serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.transferPrice)
        writer.name("sales")
        longAdapter.toJson(writer, value_.sales)
        writer.name("commission")
        nullableLongAdapter.toJson(writer, value_.commission)
        writer.name("deadlineDate")
        localDateAdapter.toJson(writer, value_.deadlineDate)
        writer.name("productManagementId")
        stringAdapter.toJson(writer, value_.productManagementId)
        writer.name("termStartDate")
        localDateAdapter.toJson(writer, value_.termStartDate)
        writer.name("termEndDate")
        localDateAdapter.toJson(writer, value_.termEndDate)
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.endObject()
    }
    /**
     * 40 is only the starting buffer capacity; the result is
     * "GeneratedJsonAdapter(TransferInfoRenreRen)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("TransferInfoRenreRen")
        append(')')
    }
}
