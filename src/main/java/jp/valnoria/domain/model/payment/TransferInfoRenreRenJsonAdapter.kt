/*
 * Converts TransferInfoRenreRen to and from a JSON object of eleven keys. fromJson collects values
 * into local nullables in whatever order the keys arrive. It throws as soon as a non-nullable key
 * holds JSON null, and throws after the object closes for any required key that never appeared. It
 * then calls the constructor with named arguments. Unlike the GOP adapter, it keeps no default
 * mask or cached constructor, and it reads and writes productCode from JSON instead of fixing it.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.LocalDate

/**
 * Reads and writes TransferInfoRenreRen by JSON key name. Every field is required and non-null
 * except commission and transferPrice, which may be null or absent.
 */
class TransferInfoRenreRenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferInfoRenreRen>() {

    /**
     * The when branches in fromJson match keys by their position in this list, so inserting or
     * reordering a name means renumbering those branches. Here commission comes before sales,
     * which differs from the GOP order.
     */
    private val options =
        JsonReader.Options.of(
            "akrCode",
            "transferDate",
            "termStartDate",
            "termEndDate",
            "productManagementId",
            "commission",
            "sales",
            "transferPrice",
            "productCode",
            "transferStatus",
            "deadlineDate"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    /**
     * Shared by transferDate, termStartDate, termEndDate and deadlineDate. The name argument only
     * labels Moshi's error if no LocalDate adapter is registered.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "transferDate")

    /**
     * Boxed Long, so JSON null becomes null. Used for commission and transferPrice.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "commission")

    /**
     * Primitive long type for sales, which must be present and non-null. The null check below is
     * still needed because fromJson is declared to return a nullable value.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "sales")

    private val transferProductCodeAdapter: JsonAdapter<TransferProductCode> =
        moshi.adapter(TransferProductCode::class.java, emptySet(), "productCode")

    private val transferStatusRenreRenAdapter: JsonAdapter<TransferStatusRenreRen> =
        moshi.adapter(TransferStatusRenreRen::class.java, emptySet(), "transferStatus")

    override fun fromJson(reader: JsonReader): TransferInfoRenreRen {
        var akrCode: String? = null
        var tranferDate: LocalDate? = null
        var termStartDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var productManagementId: String? = null
        var commission: Long? = null
        var sales: Long? = null
        var transferPrice: Long? = null
        var productCode: TransferProductCode? = null
        var transferStatus: TransferStatusRenreRen? = null
        var deadlineDate: LocalDate? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch simply overwrites its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    akrCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "akrCode", "akrCode", reader
                    )
                }
                1 -> {
                    tranferDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "transferDate", "transferDate", reader
                    )
                }
                2 -> {
                    termStartDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "termStartDate", "termStartDate", reader
                    )
                }
                3 -> {
                    termEndDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "termEndDate", "termEndDate", reader
                    )
                }
                4 -> {
                    productManagementId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "productManagementId",
                            "productManagementId",
                            reader
                        )
                }
                5 -> {
                    // An absent key and JSON null both leave commission null, with no error either
                    // way.
                    commission = nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    // An explicit null throws unexpectedNull here, while a missing key throws
                    // missingProperty after the loop. For example, {"sales": null} fails here even
                    // if every other key is valid.
                    sales = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sales", "sales", reader
                    )
                }
                7 -> {
                    transferPrice = nullableLongAdapter.fromJson(reader)
                }
                8 -> {
                    // Required here, unlike in the GOP adapter, where productCode never comes from
                    // JSON.
                    productCode =
                        transferProductCodeAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "productCode", "productCode", reader
                        )
                }
                9 -> {
                    transferStatus = transferStatusRenreRenAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "transferStatus",
                            "transferStatus",
                            reader
                        )
                }
                10 -> {
                    // deadlineDate is required and non-null, like the other dates.
                    deadlineDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deadlineDate", "deadlineDate", reader
                    )
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-key checks wait until the object is closed, so keys may arrive in any order.
        reader.endObject()
        // Named arguments keep the call independent of the constructor's parameter order.
        // commission and transferPrice are passed as read, which is null when they were absent.
        return TransferInfoRenreRen(
            akrCode = akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
            transferDate = tranferDate ?: throw missingProperty(
                "transferDate", "transferDate", reader
            ),
            termStartDate = termStartDate ?: throw missingProperty(
                "termStartDate", "termStartDate", reader
            ),
            termEndDate = termEndDate ?: throw missingProperty(
                "termEndDate", "termEndDate", reader
            ),
            productManagementId = productManagementId
                ?: throw missingProperty(
                    "productManagementId",
                    "productManagementId",
                    reader
                ),
            commission = commission,
            sales = sales ?: throw missingProperty("sales", "sales", reader),
            transferPrice = transferPrice,
            productCode = productCode ?: throw missingProperty("productCode", "productCode", reader),
            transferStatus = transferStatus ?: throw missingProperty(
                "transferStatus",
                "transferStatus",
                reader
            ),
            deadlineDate = deadlineDate ?: throw missingProperty("deadlineDate", "deadlineDate", reader)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, model: TransferInfoRenreRen?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, model.akrCode)
        writer.name("transferDate")
        localDateAdapter.toJson(writer, model.transferDate)
        writer.name("termStartDate")
        localDateAdapter.toJson(writer, model.termStartDate)
        writer.name("termEndDate")
        localDateAdapter.toJson(writer, model.termEndDate)
        writer.name("productManagementId")
        stringAdapter.toJson(writer, model.productManagementId)
        writer.name("commission")
        // Whether a null commission is written as null or dropped depends on the writer's
        // serializeNulls setting.
        nullableLongAdapter.toJson(writer, model.commission)
        writer.name("sales")
        longAdapter.toJson(writer, model.sales)
        writer.name("transferPrice")
        nullableLongAdapter.toJson(writer, model.transferPrice)
        writer.name("productCode")
        // Written from the model, so a JSON round trip keeps whatever productCode was read.
        transferProductCodeAdapter.toJson(writer, model.productCode)
        writer.name("transferStatus")
        transferStatusRenreRenAdapter.toJson(writer, model.transferStatus)
        writer.name("deadlineDate")
        localDateAdapter.toJson(writer, model.deadlineDate)
        writer.endObject()
    }

    /**
     * This text names the adapter in Moshi error messages. The capacity 40 is the exact length of
     * "GeneratedJsonAdapter(TransferInfoRenreRen)" (21 + 18 + 1).
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("TransferInfoRenreRen")
            append(')')
        }
    }
}
