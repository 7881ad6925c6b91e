/*
 * Converts TransferDailySalesGop to and from a four-key JSON object, using child adapters fetched
 * from Moshi once at construction. fromJson gathers each field into a nullable local in any key
 * order, then builds the object after endObject. An explicit null for a required field fails as
 * soon as it is read, while a missing key fails only at that final step. toJson writes the keys in
 * fixed order. Only transferPrice may be null or absent.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

class TransferDailySalesGopJsonAdapter(moshi: Moshi) : JsonAdapter<TransferDailySalesGop>() {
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
     * Uses the boxed Long type so a JSON null yields null for transferPrice instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "transferPrice"
    )
    private val transferProductCodeAdapter: JsonAdapter<TransferProductCode> = moshi.adapter(
        TransferProductCode::class.java, emptySet(), "productCode"
    )
    private val transferStatusGopAdapter: JsonAdapter<TransferStatusGop> = moshi.adapter(
        TransferStatusGop::class.java, emptySet(), "transferStatus"
    )

    override fun fromJson(reader: JsonReader): TransferDailySalesGop {
        var transferDate: LocalDate? = null
        var transferPrice: Long? = null
        var productCode: TransferProductCode? = null
        var transferStatus: TransferStatusGop? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 without consuming an
            // unmatched name; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> transferDate = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferDate", "transferDate", reader)
                // There is no null check here, so both a JSON null and a missing key leave
                // transferPrice null.
                1 -> transferPrice = nullableLongAdapter.fromJson(reader)
                2 -> productCode = transferProductCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productCode", "productCode", reader)
                3 -> transferStatus = transferStatusGopAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferStatus", "transferStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, nested arrays or objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here was never present. For example, {"transferPrice":5}
        // fails on transferDate first, because the arguments are evaluated in the order written.
        return TransferDailySalesGop(
            transferDate = transferDate ?: throw Util.missingProperty("transferDate",
                    "transferDate", reader),
            transferPrice = transferPrice,
            productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
                    reader),
            transferStatus = transferStatus ?: throw Util.missingProperty("transferStatus", "transferStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferDailySalesGop?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value.transferDate)
        writer.name("transferPrice")
        // A null price goes through as a JSON null; whether its name is kept depends on the
        // writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.transferPrice)
        writer.name("productCode")
        transferProductCodeAdapter.toJson(writer, value.productCode)
        writer.name("transferStatus")
        transferStatusGopAdapter.toJson(writer, value.transferStatus)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact output length: 21 prefix characters, 21 for the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TransferDailySalesGop").append(')')
    }
}
