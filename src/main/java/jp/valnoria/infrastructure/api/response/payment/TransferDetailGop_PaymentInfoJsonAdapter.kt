/*
 * Converts one PaymentInfo entry to and from a JSON object in the same way as the
 * TransferDetailGop adapter, which reaches it through its list adapter. The difference is
 * serviceImageUrl: when reading it may be absent or null, and it is the only property not checked
 * at construction, while the other five are required and non-null.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

internal class TransferDetailGop_PaymentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferDetailGop.PaymentInfo>() {

    /**
     * The indexes here are the when branch numbers in fromJson: 0 is paymentDate and 5 is
     * paymentRoute.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentDate",
        "serviceCode",
        "serviceName",
        "serviceImageUrl",
        "sales",
        "paymentRoute",
    )

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "paymentDate",
    )

    /**
     * One String adapter serves serviceCode, serviceName and paymentRoute, and each use adds its
     * own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceCode",
    )

    /**
     * Uses the same String type as stringAdapter but is typed String?, because its result is
     * stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceImageUrl",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "sales",
    )

    /**
     * If a key appears twice, its last value wins. With serviceImageUrl missing or null, the
     * result has a null URL; a missing sales key instead fails through missingProperty after the
     * object is closed.
     */
    override fun fromJson(reader: JsonReader): TransferDetailGop.PaymentInfo {
        reader.beginObject()

        var paymentDate: LocalDate? = null
        var serviceCode: String? = null
        var serviceName: String? = null
        var serviceImageUrl: String? = null
        var sales: Long? = null
        var paymentRoute: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentDate = localDateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("paymentDate", "paymentDate", reader)
                }

                1 -> {
                    serviceCode = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("serviceCode", "serviceCode", reader)
                }

                2 -> {
                    serviceName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("serviceName", "serviceName", reader)
                }

                3 -> {
                    // There is no elvis throw here, so a JSON null is accepted.
                    serviceImageUrl = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    sales = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sales", "sales", reader)
                }

                5 -> {
                    paymentRoute = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("paymentRoute", "paymentRoute", reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before validation lets the list reader move on to the next element.
        reader.endObject()
        return TransferDetailGop.PaymentInfo(
            paymentDate = paymentDate ?: throw JsonUtil.missingProperty("paymentDate", "paymentDate", reader),
            serviceCode = serviceCode ?: throw JsonUtil.missingProperty("serviceCode", "serviceCode", reader),
            serviceName = serviceName ?: throw JsonUtil.missingProperty("serviceName", "serviceName", reader),
            serviceImageUrl = serviceImageUrl,
            sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader),
            paymentRoute = paymentRoute ?: throw JsonUtil.missingProperty("paymentRoute", "paymentRoute", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferDetailGop.PaymentInfo?) {
        // Null entries must go through a nullSafe() wrapper; this method writes only real objects.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentDate")
        localDateAdapter.toJson(writer, value.paymentDate)
        writer.name("serviceCode")
        stringAdapter.toJson(writer, value.serviceCode)
        writer.name("serviceName")
        stringAdapter.toJson(writer, value.serviceName)
        writer.name("serviceImageUrl")
        // Passes null on to the writer; when the writer's serializeNulls is off, as it is by
        // default, the serviceImageUrl key is left out rather than written as null.
        nullableStringAdapter.toJson(writer, value.serviceImageUrl)
        writer.name("sales")
        longAdapter.toJson(writer, value.sales)
        writer.name("paymentRoute")
        stringAdapter.toJson(writer, value.paymentRoute)
        writer.endObject()
    }

    /**
     * 51 is the exact label length: 21 for the prefix and opening parenthesis, 29 for the dotted
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TransferDetailGop.PaymentInfo").append(')')
    }
}
