/*
 * Converts between a JSON object and TransferDetailRenreRenQr.PaymentInfo for Moshi, using
 * adapters obtained once from Moshi when the adapter is built. fromJson reads keys in any order
 * into locals, skips unknown keys and builds the object after the closing brace, and toJson writes
 * the five properties in a fixed order. serviceImageUrl is the only optional property; the others
 * must be present and non-null.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.time.LocalDate

/**
 * [TransferDetailRenreRenQr.PaymentInfo]のアダプタ
 */
internal class TransferDetailRenreRenQr_PaymentInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferDetailRenreRenQr.PaymentInfo>() {

    /**
     * Each name's index here is its branch number in fromJson, for example "serviceImageUrl" is 3
     * and "sales" is 4, so the table and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentDate",
        "serviceCode",
        "serviceName",
        "serviceImageUrl",
        "sales"
    )

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "paymentDate")

    /**
     * Shared by serviceCode and serviceName, both of which are required.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceCode")

    /**
     * Same String class as stringAdapter; the nullable Kotlin type lets the result go into
     * serviceImageUrl without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceImageUrl")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "sales")

    override fun toString(): String = "GeneratedJsonAdapter(TransferDetailRenreRenQr.PaymentInfo)"

    override fun fromJson(reader: JsonReader): TransferDetailRenreRenQr.PaymentInfo {
        reader.beginObject()
        var paymentDate: LocalDate? = null
        var serviceCode: String? = null
        var serviceName: String? = null
        var serviceImageUrl: String? = null
        var sales: Long? = null
        // A repeated key overwrites its earlier value, and a required key given as JSON null fails
        // during this loop with unexpectedNull.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentDate = localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("paymentDate", "paymentDate", reader)
                1 -> serviceCode = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("serviceCode", "serviceCode", reader)
                2 -> serviceName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("serviceName", "serviceName", reader)
                // No null check here, so a null value and an absent key both leave serviceImageUrl
                // null.
                3 -> serviceImageUrl = nullableStringAdapter.fromJson(reader)
                4 -> sales = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("sales", "sales", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched key unread, so the key is skipped before its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw missingProperty, checked in argument order, so
        // paymentDate is reported first when several are absent.
        return TransferDetailRenreRenQr.PaymentInfo(
            paymentDate = paymentDate ?: throw JsonUtil.missingProperty(
                "paymentDate",
                "paymentDate",
                reader
            ),
            serviceCode = serviceCode ?: throw JsonUtil.missingProperty(
                "serviceCode",
                "serviceCode",
                reader
            ),
            serviceName = serviceName ?: throw JsonUtil.missingProperty(
                "serviceName",
                "serviceName",
                reader
            ),
            serviceImageUrl = serviceImageUrl,
            sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferDetailRenreRenQr.PaymentInfo?) {
        if (value_ == null) {
            // Null is rejected here; a caller needing to write null uses nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Properties are written in this fixed order, independent of the order in the input.
        writer.beginObject()
        writer.name("paymentDate")
        localDateAdapter.toJson(writer, value_.paymentDate)
        writer.name("serviceCode")
        stringAdapter.toJson(writer, value_.serviceCode)
        writer.name("serviceName")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.name("serviceImageUrl")
        nullableStringAdapter.toJson(writer, value_.serviceImageUrl)
        writer.name("sales")
        longAdapter.toJson(writer, value_.sales)
        writer.endObject()
    }
}
