/*
 * Converts between a JSON object and TransferDetailRenreRenQr for Moshi. The constructor asks the
 * given Moshi once for each value adapter it needs, and fromJson and toJson reuse them on every
 * call. fromJson matches each key against a fixed name table, gathers the values into local
 * variables and builds the object only after the closing brace, so a key given as null and a key
 * that is absent fail with different errors. toJson writes the same ten properties in a fixed
 * order. totalAdjustment is the only property that may be null; every other one must be present
 * and non-null.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.time.LocalDate

/**
 * [TransferDetailRenreRenQr]のアダプタ
 */
internal class TransferDetailRenreRenQrJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferDetailRenreRenQr>() {

    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson
     * depend on it; for example "akrCode" is 3 and "paymentInfoList" is 9, so adding, removing or
     * reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transferDate",
        "termStartDate",
        "termEndDate",
        "akrCode",
        "transferPrice",
        "totalSales",
        "totalCommission",
        "totalAdjustment",
        "transferStatus",
        "paymentInfoList"
    )

    /**
     * One LocalDate adapter serves transferDate, termStartDate and termEndDate; the field name
     * passed is just the first property it is used for.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "transferDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    /**
     * Long::class.java is Kotlin's primitive long, shared by transferPrice, totalSales,
     * totalCommission and transferStatus, none of which may be null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "transferPrice")

    /**
     * javaObjectType requests the boxed java.lang.Long, so that totalAdjustment can hold null,
     * unlike the four fields read through longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "totalAdjustment")

    /**
     * Builds the runtime type List<PaymentInfo> with Types.newParameterizedType, because the plain
     * List class carries no element type; each element is then read and written by the adapter
     * Moshi supplies for PaymentInfo.
     */
    private val listOfPaymentInfoAdapter: JsonAdapter<List<TransferDetailRenreRenQr.PaymentInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TransferDetailRenreRenQr.PaymentInfo::class.java
            ),
            emptySet(),
            "paymentInfoList"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TransferDetailRenreRenQr)"

    override fun fromJson(reader: JsonReader): TransferDetailRenreRenQr {
        reader.beginObject()
        // Every local starts as null, meaning "not seen yet"; after the loop, a null left in a
        // required field is reported as a missing property.
        var transferDate: LocalDate? = null
        var termStartDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var akrCode: String? = null
        var transferPrice: Long? = null
        var totalSales: Long? = null
        var totalCommission: Long? = null
        var totalAdjustment: Long? = null
        var transferStatus: Long? = null
        var paymentInfoList: List<TransferDetailRenreRenQr.PaymentInfo>? = null
        // Keys may arrive in any order; a key that appears twice overwrites its earlier value, so
        // the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails at once with unexpectedNull, before the
                // rest of the object is read.
                0 -> transferDate = localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("transferDate", "transferDate", reader)
                1 -> termStartDate = localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("termStartDate", "termStartDate", reader)
                2 -> termEndDate = localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("termEndDate", "termEndDate", reader)
                3 -> akrCode = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                4 -> transferPrice = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("transferPrice", "transferPrice", reader)
                5 -> totalSales = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("totalSales", "totalSales", reader)
                6 -> totalCommission = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("totalCommission", "totalCommission", reader)
                // Unlike the other branches, a null result is kept, and an object without this key
                // also leaves totalAdjustment null.
                7 -> totalAdjustment = nullableLongAdapter.fromJson(reader)
                8 -> transferStatus = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("transferStatus", "transferStatus", reader)
                9 -> paymentInfoList = listOfPaymentInfoAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("paymentInfoList", "paymentInfoList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the key, so skipName has to run
                    // before skipValue discards the value, however deeply it is nested.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before building leaves the reader just past this object, for
        // example at the next element when it is read inside a list.
        reader.endObject()
        // A required key that never appeared throws missingProperty here; the arguments are
        // checked in order, so if both transferDate and akrCode are absent, the error names
        // transferDate.
        return TransferDetailRenreRenQr(
            transferDate = transferDate ?: throw JsonUtil.missingProperty(
                "transferDate",
                "transferDate",
                reader
            ),
            termStartDate = termStartDate ?: throw JsonUtil.missingProperty(
                "termStartDate",
                "termStartDate",
                reader
            ),
            termEndDate = termEndDate ?: throw JsonUtil.missingProperty(
                "termEndDate",
                "termEndDate",
                reader
            ),
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            transferPrice = transferPrice ?: throw JsonUtil.missingProperty(
                "transferPrice",
                "transferPrice",
                reader
            ),
            totalSales = totalSales ?: throw JsonUtil.missingProperty("totalSales", "totalSales", reader),
            totalCommission = totalCommission ?: throw JsonUtil.missingProperty(
                "totalCommission",
                "totalCommission",
                reader
            ),
            totalAdjustment = totalAdjustment,
            transferStatus = transferStatus ?: throw JsonUtil.missingProperty(
                "transferStatus",
                "transferStatus",
                reader
            ),
            paymentInfoList = paymentInfoList ?: throw JsonUtil.missingProperty(
                "paymentInfoList",
                "paymentInfoList",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferDetailRenreRenQr?) {
        if (value_ == null) {
            // This adapter cannot write null itself; a caller that needs a null value wraps the
            // adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Properties are written in this order whatever order they were read in, and
        // totalAdjustment goes through the nullable adapter because it may be null.
        writer.beginObject()
        writer.name("transferDate")
        localDateAdapter.toJson(writer, value_.transferDate)
        writer.name("termStartDate")
        localDateAdapter.toJson(writer, value_.termStartDate)
        writer.name("termEndDate")
        localDateAdapter.toJson(writer, value_.termEndDate)
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("transferPrice")
        longAdapter.toJson(writer, value_.transferPrice)
        writer.name("totalSales")
        longAdapter.toJson(writer, value_.totalSales)
        writer.name("totalCommission")
        longAdapter.toJson(writer, value_.totalCommission)
        writer.name("totalAdjustment")
        nullableLongAdapter.toJson(writer, value_.totalAdjustment)
        writer.name("transferStatus")
        longAdapter.toJson(writer, value_.transferStatus)
        writer.name("paymentInfoList")
        listOfPaymentInfoAdapter.toJson(writer, value_.paymentInfoList)
        writer.endObject()
    }
}
