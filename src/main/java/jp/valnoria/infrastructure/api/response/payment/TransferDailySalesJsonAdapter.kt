/*
 * Reads and writes TransferDailySales as a JSON object field by field, handing each value to an
 * adapter looked up once from the Moshi instance at construction. fromJson gathers fields into
 * nullable locals and checks the required ones only after the object closes, so field order in the
 * input does not matter. toJson writes all four names in one fixed order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDate

class TransferDailySalesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferDailySales>() {
    /**
     * The order of names here fixes the indexes selectName returns: 0 for transferDate up to 3 for
     * transferStatus, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transferDate", "transferPrice",
        "productCode", "transferStatus")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "transferDate")

    /**
     * Asking for the boxed Long type gives an adapter that can yield null, which is what keeps
     * transferPrice optional.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "transferPrice")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productCode")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "transferStatus")

    /**
     * Locals start as null so that absent fields can be detected after the loop; if a name
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TransferDailySales {
        var transferDate: LocalDate? = null
        var transferPrice: Long? = null
        var productCode: String? = null
        var transferStatus: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but set to null fails at once with unexpectedNull, while a
                // missing key is caught only when the object is built.
                0 ->
                    transferDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferDate",
                        "transferDate", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // transferPrice null.
                1 -> transferPrice = nullableLongAdapter.fromJson(reader)
                2 ->
                    productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
                        "productCode", reader)
                3 ->
                    transferStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferStatus",
                        "transferStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader lands on the next
                    // name; an unknown field holding a nested object is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here was never seen, so missingProperty names it; for
        // input {"productCode":"A","transferStatus":1} the error names transferDate.
        return TransferDailySales(
            transferDate = transferDate ?: throw Util.missingProperty("transferDate", "transferDate", reader),
            transferPrice = transferPrice,
            productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
            transferStatus = transferStatus ?: throw Util.missingProperty("transferStatus", "transferStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferDailySales?) {
        // A null value is refused rather than written, so a caller that needs nulls must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value_.transferDate)
        writer.name("transferPrice")
        nullableLongAdapter.toJson(writer, value_.transferPrice)
        writer.name("productCode")
        stringAdapter.toJson(writer, value_.productCode)
        writer.name("transferStatus")
        intAdapter.toJson(writer, value_.transferStatus)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the handled type.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TransferDailySales").append(')')
    }
}
