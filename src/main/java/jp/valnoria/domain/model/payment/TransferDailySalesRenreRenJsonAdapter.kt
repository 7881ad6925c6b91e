/*
 * Reads and writes TransferDailySalesRenreRen as a JSON object. Each child adapter is resolved
 * from Moshi once, when this adapter is constructed, and is reused for every call. Parsing stores
 * each recognised key into a nullable local and builds the object only after the closing brace, so
 * keys may come in any order and a later duplicate replaces an earlier one. Writing emits all four
 * keys in the same fixed order. Apart from transferPrice, each field must be present and non-null
 * in the input.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

/**
 * Moshi adapter for TransferDailySalesRenreRen. The index of each name in options is the branch
 * number that fromJson's when matches on, so reordering the names changes which field each branch
 * fills.
 */
class TransferDailySalesRenreRenJsonAdapter(moshi: Moshi) : JsonAdapter<TransferDailySalesRenreRen>() {
    // Cached JSON field mapping
    private val options = JsonReader.Options.of(
        "transferDate",
        "transferPrice",
        "productCode",
        "transferStatus"
    )

    // Cached JSON adapters for fields and attached custom types
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java, emptySet(), "transferDate"
    )
    /**
     * Requests the boxed Long so that null is a legal result for the optional price rather than an
     * error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "transferPrice"
    )
    private val transferProductCodeAdapter: JsonAdapter<TransferProductCode> = moshi.adapter(
        TransferProductCode::class.java, emptySet(), "productCode"
    )
    private val transferStatusRenreRenAdapter: JsonAdapter<TransferStatusRenreRen> = moshi.adapter(
        TransferStatusRenreRen::class.java, emptySet(), "transferStatus"
    )

    override fun fromJson(reader: JsonReader): TransferDailySalesRenreRen {
        var transferDate: LocalDate? = null
        var transferPrice: Long? = null
        var productCode: TransferProductCode? = null
        var transferStatus: TransferStatusRenreRen? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 and is left unread, which is why the skip branch
            // consumes the name before the value.
            when (reader.selectName(options)) {
                0 -> transferDate = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferDate", "transferDate", reader)
                // transferPrice is the only field read without a null check, so an absent key and
                // an explicit null both produce null.
                1 -> transferPrice = nullableLongAdapter.fromJson(reader)
                2 -> productCode = transferProductCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productCode", "productCode", reader)
                3 -> transferStatus = transferStatusRenreRenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferStatus", "transferStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes an entire value, even a nested object or array, keeping
                    // the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a required key never appeared, missingProperty throws with its name and the reader
        // path. Fields are checked in argument order, so transferDate is reported before
        // productCode and transferStatus.
        return TransferDailySalesRenreRen(
            transferDate = transferDate ?: throw Util.missingProperty("transferDate",
                    "transferDate", reader),
            transferPrice = transferPrice,
            productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
                    reader),
            transferStatus = transferStatus ?: throw Util.missingProperty("transferStatus", "transferStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferDailySalesRenreRen?) {
        // Null is refused outright; callers needing to write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value.transferDate)
        writer.name("transferPrice")
        // A null price is handed to the child adapter, which writes a JSON null; the writer's
        // serializeNulls setting decides whether the name stays.
        nullableLongAdapter.toJson(writer, value.transferPrice)
        writer.name("productCode")
        transferProductCodeAdapter.toJson(writer, value.productCode)
        writer.name("transferStatus")
        transferStatusRenreRenAdapter.toJson(writer, value.transferStatus)
        writer.endObject()
    }

    /**
     * Builds the text GeneratedJsonAdapter(TransferDailySalesRenreRen) for identifying this
     * adapter.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TransferDailySalesRenreRen").append(')')
    }
}
