/*
 * Converts TransferInfoGop to and from a JSON object keyed by property name. fromJson reads keys
 * in any order into local nullables. It rejects an explicit null for a non-nullable field at once,
 * and a missing required key once the object ends. It then builds the result one of two ways:
 * through the primary constructor when both defaulted keys, transferPrice and commission,
 * appeared, or otherwise through Kotlin's synthetic defaults constructor, driven by a bit mask.
 * toJson writes nine keys in a fixed order and never writes productCode.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate

class TransferInfoGopJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferInfoGop>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order. Each position also equals the constructor parameter index that the mask
     * bits refer to.
     */
    private val options =
        JsonReader.Options.of(
            "akrCode",
            "transferDate",
            "termStartDate",
            "termEndDate",
            "productManagementId",
            "sales",
            "transferPrice",
            "commission",
            "transferStatus",

            )

    /**
     * One adapter per type serves every field of that type. The third argument is the field name
     * Moshi puts in its error if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "transferDate")

    /**
     * Boxed Long type, so JSON null yields null instead of failing. Used for sales, transferPrice
     * and commission.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "sales")

    private val transferStatusGopAdapter: JsonAdapter<TransferStatusGop> =
        moshi.adapter(TransferStatusGop::class.java, emptySet(), "transferStatus")

    @Volatile
    private var constructorRef: Constructor<TransferInfoGop>? = null

    override fun fromJson(reader: JsonReader): TransferInfoGop {
        var akrCode: String? = null
        var tranferDate: LocalDate? = null
        var termStartDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var productManagementId: String? = null
        var sales: Long? = null
        var transferPrice: Long? = null
        var commission: Long? = null
        var transferStatus: TransferStatusGop? = null
        reader.beginObject()
        // Starts with all 32 bits set. A set bit tells the defaults constructor to use the
        // declared default for that parameter position, and reading a defaulted key clears its
        // bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    akrCode = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("akrCode", "akrCode", reader)
                }
                1 -> {
                    tranferDate = localDateAdapter.fromJson(reader)
                        ?: throw unexpectedNull("transferDate", "transferDate", reader)
                }
                2 -> {
                    termStartDate = localDateAdapter.fromJson(reader)
                        ?: throw unexpectedNull("termStartDate", "termStartDate", reader)
                }
                3 -> {
                    termEndDate = localDateAdapter.fromJson(reader)
                        ?: throw unexpectedNull("termEndDate", "termEndDate", reader)
                }
                4 -> {
                    productManagementId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "productManagementId", "productManagementId", reader
                    )
                }
                5 -> {
                    // sales has no default, so reading it changes no mask bit. An absent sales
                    // stays null and is passed through as null.
                    sales = nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    transferPrice = nullableLongAdapter.fromJson(reader)
                    // transferPrice is parameter 6, so its bit is 0x40. The bit is cleared even
                    // when the JSON value is null.
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    commission = nullableLongAdapter.fromJson(reader)
                    // commission is parameter 7, so its bit is 0x80.
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    transferStatus = transferStatusGopAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "transferStatus", "transferStatus", reader
                    )
                }
                -1 -> {
                    // For an unknown name, selectName returns -1 without consuming it. Both the
                    // name and its value must therefore be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF3F is -1 with bits 6 and 7 cleared. It means both defaulted keys were present,
        // so no defaults apply and the plain constructor is enough.
        if (mask == 0xFFFFFF3F.toInt()) {
            return TransferInfoGop(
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
                sales = sales,
                transferPrice = transferPrice,
                commission = commission,
                transferStatus = transferStatus ?: throw missingProperty(
                    "transferStatus",
                    "transferStatus",
                    reader
                )
            )
        } else {
            // Example: transferPrice present but commission absent leaves mask 0xFFFFFFBF. Bit 7
            // is still set, so commission gets its declared default of null, while transferPrice
            // keeps the value that was read. The lookup signature is the nine parameter types,
            // then the Int mask, then the marker type Kotlin appends to such constructors.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: TransferInfoGop::class.java.getDeclaredConstructor(
                    String::class.java,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    TransferStatusGop::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Required values are still checked here because the mask only covers the defaulted
            // parameters. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
                tranferDate ?: throw missingProperty("transferDate", "transferDate", reader),
                termStartDate ?: throw missingProperty("termStartDate", "termStartDate", reader),
                termEndDate ?: throw missingProperty("termEndDate", "termEndDate", reader),
                productManagementId ?: throw missingProperty(
                    "productManagementId",
                    "productManagementId",
                    reader
                ),
                sales,
                transferPrice,
                commission,
                transferStatus ?: throw missingProperty("transferStatus", "transferStatus", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: TransferInfoGop?) {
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
        writer.name("sales")
        // A null Long goes through the writer, so whether the key appears as null or is dropped
        // depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, model.sales)
        writer.name("transferPrice")
        nullableLongAdapter.toJson(writer, model.transferPrice)
        writer.name("commission")
        nullableLongAdapter.toJson(writer, model.commission)
        writer.name("transferStatus")
        transferStatusGopAdapter.toJson(writer, model.transferStatus)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the built name: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(")
            append("TransferInfoGop")
            append(')')
        }
}
