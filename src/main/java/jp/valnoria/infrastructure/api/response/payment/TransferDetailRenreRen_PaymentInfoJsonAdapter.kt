/*
 * Converts between a JSON object and TransferDetailRenreRen.PaymentInfo for Moshi, with value
 * adapters obtained once from Moshi when the adapter is built. fromJson reads keys in any order
 * into nullable locals, skips unknown keys, and after the closing brace builds the object, failing
 * on any required key that is absent. toJson writes the seven properties in a fixed order. Apart
 * from serviceImageUrl, every property, including the two Boolean flags isApplePayUse and
 * isNfcUse, must be present and non-null.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.time.LocalDate

/**
 * [TransferDetailRenreRen.PaymentInfo]のアダプタ
 */
internal class TransferDetailRenreRen_PaymentInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferDetailRenreRen.PaymentInfo>() {

    /**
     * The index of each name is its branch number in fromJson, for example "isApplePayUse" is 4,
     * "isNfcUse" is 5 and "sales" is 6, so inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentDate",
        "serviceCode",
        "serviceName",
        "serviceImageUrl",
        "isApplePayUse",
        "isNfcUse",
        "sales"
    )

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "paymentDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceCode")

    /**
     * Same String class as stringAdapter; only the nullable Kotlin type differs, so
     * serviceImageUrl can be stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceImageUrl")

    /**
     * Boolean::class.java is Kotlin's primitive boolean; one adapter serves both isApplePayUse and
     * isNfcUse.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isApplePayUse")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "sales")

    override fun toString(): String = "GeneratedJsonAdapter(TransferDetailRenreRen.PaymentInfo)"

    override fun fromJson(reader: JsonReader): TransferDetailRenreRen.PaymentInfo {
        reader.beginObject()
        var paymentDate: LocalDate? = null
        var serviceCode: String? = null
        var serviceName: String? = null
        var serviceImageUrl: String? = null
        var isApplePayUse: Boolean? = null
        var isNfcUse: Boolean? = null
        var sales: Long? = null
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentDate = localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("paymentDate", "paymentDate", reader)
                1 -> serviceCode = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("serviceCode", "serviceCode", reader)
                2 -> serviceName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("serviceName", "serviceName", reader)
                // Kept even when null; an absent key also leaves serviceImageUrl null.
                3 -> serviceImageUrl = nullableStringAdapter.fromJson(reader)
                // false is a valid value and only null fails, so {"isApplePayUse": false} gives
                // false while {"isApplePayUse": null} throws unexpectedNull.
                4 -> isApplePayUse = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isApplePayUse", "isApplePayUse", reader)
                5 -> isNfcUse = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isNfcUse", "isNfcUse", reader)
                6 -> sales = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("sales", "sales", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the key, so skipName must come
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace here leaves the reader just past this object, ready for
        // whatever follows it in an enclosing list.
        reader.endObject()
        // A required key that never appeared throws missingProperty, checked in argument order; an
        // object holding only serviceImageUrl fails naming paymentDate.
        return TransferDetailRenreRen.PaymentInfo(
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
            isApplePayUse = isApplePayUse ?: throw JsonUtil.missingProperty(
                "isApplePayUse",
                "isApplePayUse",
                reader
            ),
            isNfcUse = isNfcUse ?: throw JsonUtil.missingProperty("isNfcUse", "isNfcUse", reader),
            sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferDetailRenreRen.PaymentInfo?) {
        // This adapter never writes null itself; a caller wanting that wraps it with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each call writes all seven properties in this order, with both Boolean flags written
        // whether true or false.
        writer.beginObject()
        writer.name("paymentDate")
        localDateAdapter.toJson(writer, value_.paymentDate)
        writer.name("serviceCode")
        stringAdapter.toJson(writer, value_.serviceCode)
        writer.name("serviceName")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.name("serviceImageUrl")
        nullableStringAdapter.toJson(writer, value_.serviceImageUrl)
        writer.name("isApplePayUse")
        booleanAdapter.toJson(writer, value_.isApplePayUse)
        writer.name("isNfcUse")
        booleanAdapter.toJson(writer, value_.isNfcUse)
        writer.name("sales")
        longAdapter.toJson(writer, value_.sales)
        writer.endObject()
    }
}
