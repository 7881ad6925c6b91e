/*
 * Converts a TransferDetailGop to and from a JSON object with Moshi. Adapters are looked up once
 * in the constructor, and one adapter serves every property of the same type. fromJson reads keys
 * in any order into nullable locals and builds the object only after the closing brace, so all
 * nine properties are required and non-null. toJson writes all nine keys in declaration order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

internal class TransferDetailGopJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferDetailGop>() {

    /**
     * A key's position here is the branch index that selectName returns to fromJson, so adding or
     * reordering names means renumbering the when branches to match; a name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transferDate",
        "termStartDate",
        "termEndDate",
        "akrCode",
        "transferPrice",
        "totalSales",
        "totalCommission",
        "transferStatus",
        "paymentInfoList",
    )

    /**
     * Looked up once at construction, so a Moshi instance that cannot supply a LocalDate adapter
     * fails when this adapter is created rather than during parsing; this one instance reads all
     * three date properties.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "transferDate",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "akrCode",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "transferPrice",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "transferStatus",
    )

    /**
     * Moshi's collection support runs the PaymentInfo adapter on each array element, so an empty
     * array gives an empty list, which still passes the non-null check.
     */
    private val listOfPaymentInfoAdapter: JsonAdapter<List<TransferDetailGop.PaymentInfo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TransferDetailGop.PaymentInfo::class.java,
        ),
        emptySet(),
        "paymentInfoList",
    )

    /**
     * If a key appears twice, its last value wins. A key missing from the object leaves its local
     * null and fails at construction: an object lacking both termEndDate and akrCode reports
     * termEndDate, because the missing-property checks run in argument order.
     */
    override fun fromJson(reader: JsonReader): TransferDetailGop {
        reader.beginObject()

        var transferDate: LocalDate? = null
        var termStartDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var akrCode: String? = null
        var transferPrice: Long? = null
        var totalSales: Long? = null
        var totalCommission: Long? = null
        var transferStatus: Int? = null
        var paymentInfoList: List<TransferDetailGop.PaymentInfo>? = null

        while (reader.hasNext()) {
            // A JSON null for any known key throws at once through unexpectedNull rather than
            // counting as absent.
            when (reader.selectName(options)) {
                0 -> {
                    transferDate = localDateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("transferDate", "transferDate", reader)
                }

                1 -> {
                    termStartDate = localDateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("termStartDate", "termStartDate", reader)
                }

                2 -> {
                    termEndDate = localDateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("termEndDate", "termEndDate", reader)
                }

                3 -> {
                    akrCode = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                }

                4 -> {
                    transferPrice = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("transferPrice", "transferPrice", reader)
                }

                5 -> {
                    totalSales = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("totalSales", "totalSales", reader)
                }

                6 -> {
                    totalCommission = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("totalCommission", "totalCommission", reader)
                }

                7 -> {
                    transferStatus = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("transferStatus", "transferStatus", reader)
                }

                8 -> {
                    paymentInfoList = listOfPaymentInfoAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("paymentInfoList", "paymentInfoList", reader)
                }

                -1 -> {
                    // Unrecognised keys are thrown away together with their values, nested ones
                    // included, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation so that, on success, the reader sits
        // just past this object, where a surrounding list reader expects it.
        reader.endObject()
        return TransferDetailGop(
            transferDate = transferDate ?: throw JsonUtil.missingProperty("transferDate", "transferDate", reader),
            termStartDate = termStartDate ?: throw JsonUtil.missingProperty("termStartDate", "termStartDate", reader),
            termEndDate = termEndDate ?: throw JsonUtil.missingProperty("termEndDate", "termEndDate", reader),
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            transferPrice = transferPrice ?: throw JsonUtil.missingProperty("transferPrice", "transferPrice", reader),
            totalSales = totalSales ?: throw JsonUtil.missingProperty("totalSales", "totalSales", reader),
            totalCommission = totalCommission ?: throw JsonUtil.missingProperty(
                "totalCommission",
                "totalCommission",
                reader,
            ),
            transferStatus = transferStatus ?: throw JsonUtil.missingProperty(
                "transferStatus",
                "transferStatus",
                reader,
            ),
            paymentInfoList = paymentInfoList ?: throw JsonUtil.missingProperty(
                "paymentInfoList",
                "paymentInfoList",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferDetailGop?) {
        // Accepts only non-null values; a nullSafe() wrapper writes JSON null itself and never
        // passes null to this method.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value.transferDate)
        writer.name("termStartDate")
        localDateAdapter.toJson(writer, value.termStartDate)
        writer.name("termEndDate")
        localDateAdapter.toJson(writer, value.termEndDate)
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("transferPrice")
        longAdapter.toJson(writer, value.transferPrice)
        writer.name("totalSales")
        longAdapter.toJson(writer, value.totalSales)
        writer.name("totalCommission")
        longAdapter.toJson(writer, value.totalCommission)
        writer.name("transferStatus")
        intAdapter.toJson(writer, value.transferStatus)
        writer.name("paymentInfoList")
        listOfPaymentInfoAdapter.toJson(writer, value.paymentInfoList)
        writer.endObject()
    }

    /**
     * 39 is the exact label length: 21 characters for the prefix with its opening parenthesis, 17
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TransferDetailGop").append(')')
    }
}
