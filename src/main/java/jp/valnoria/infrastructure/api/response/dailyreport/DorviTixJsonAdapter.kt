/*
 * Converts DorviTix to and from a JSON object with Moshi. fromJson matches each key against
 * options by index, stores the value in a local, skips unknown keys, and builds DorviTix only
 * after the object is closed. difference and retainedAdjustment go through nullableLongAdapter and
 * may be absent or null. The other six fields go through longAdapter and must be present and
 * non-null. toJson writes all eight keys in a fixed order under the same names that fromJson
 * reads.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
class DorviTixJsonAdapter(moshi: Moshi) : JsonAdapter<DorviTix>() {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson rely on that position. For example, "deleteVoucherCount" is index 4 and reaches the
     * deleteVoucherCount branch, so reordering or inserting names here also requires renumbering
     * those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "difference",
            "retainedAdjustment",
            "discountVoucherCount",
            "discountVoucherTotalAmount",
            "deleteVoucherCount",
            "deleteVoucherTotalAmount",
            "uncheckedVoucherCount",
            "uncheckedVoucherTotalAmount",
        )

    /**
     * Long::class.javaObjectType is the boxed java.lang.Long, so this adapter can return null for
     * a JSON null. It serves only difference and retainedAdjustment, the two fields that DorviTix
     * accepts as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "difference"
        )

    /**
     * Long::class.java is the primitive long type and is used for the six count and amount fields.
     * Although the result is declared non-null, fromJson still null-checks every read with ?: and
     * throws unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "discountVoucherCount"
        )

    /**
     * Returns the fixed text GeneratedJsonAdapter(DorviTix) with no field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"DorviTix"})"

    /**
     * Every local starts as null, so at the end null means the key never appeared, or, for the two
     * nullable fields, that it appeared with a JSON null. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DorviTix {
        var difference: Long? = null
        var retainedAdjustment: Long? = null
        var discountVoucherCount: Long? = null
        var discountVoucherTotalAmount: Long? = null
        var deleteVoucherCount: Long? = null
        var deleteVoucherTotalAmount: Long? = null
        var uncheckedVoucherCount: Long? = null
        var uncheckedVoucherTotalAmount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for difference is kept as null and raises no exception, and the
                // same holds for retainedAdjustment.
                0 -> difference = nullableLongAdapter.fromJson(reader)
                1 -> retainedAdjustment = nullableLongAdapter.fromJson(reader)
                // A null result here, from a present key, aborts parsing with the exception built
                // by Util.unexpectedNull. An absent key is caught later by Util.missingProperty instead.
                2 ->
                    discountVoucherCount =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "discountVoucherCount",
                            "discountVoucherCount",
                            reader
                        )

                3 ->
                    discountVoucherTotalAmount =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "discountVoucherTotalAmount",
                            "discountVoucherTotalAmount",
                            reader
                        )

                4 ->
                    deleteVoucherCount =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deleteVoucherCount",
                            "deleteVoucherCount",
                            reader
                        )

                5 ->
                    deleteVoucherTotalAmount =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deleteVoucherTotalAmount",
                            "deleteVoucherTotalAmount",
                            reader
                        )

                6 ->
                    uncheckedVoucherCount =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "uncheckedVoucherCount",
                            "uncheckedVoucherCount",
                            reader
                        )

                7 ->
                    uncheckedVoucherTotalAmount =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "uncheckedVoucherTotalAmount",
                            "uncheckedVoucherTotalAmount",
                            reader
                        )

                -1 -> {
                    // Both the unknown name and its whole value must be consumed before hasNext
                    // and selectName run again. For example, {"note":{"a":1}} is passed over
                    // completely and leaves every field untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object is consumed. For example,
        // {"discountVoucherCount":3} alone reaches Util.missingProperty for discountVoucherTotalAmount.
        reader.endObject()
        // Kotlin evaluates the arguments in the order written, so the first required field still
        // null is the one reported. If several are missing, discountVoucherCount is named ahead of
        // the others.
        return DorviTix(
            difference = difference,
            retainedAdjustment = retainedAdjustment,
            discountVoucherCount =
                discountVoucherCount ?: throw Util.missingProperty(
                    "discountVoucherCount",
                    "discountVoucherCount",
                    reader
                ),
            discountVoucherTotalAmount =
                discountVoucherTotalAmount
                    ?: throw Util.missingProperty(
                        "discountVoucherTotalAmount",
                        "discountVoucherTotalAmount",
                        reader
                    ),
            deleteVoucherCount =
                deleteVoucherCount ?: throw Util.missingProperty(
                    "deleteVoucherCount",
                    "deleteVoucherCount",
                    reader
                ),
            deleteVoucherTotalAmount =
                deleteVoucherTotalAmount
                    ?: throw Util.missingProperty(
                        "deleteVoucherTotalAmount",
                        "deleteVoucherTotalAmount",
                        reader
                    ),
            uncheckedVoucherCount =
                uncheckedVoucherCount ?: throw Util.missingProperty(
                    "uncheckedVoucherCount",
                    "uncheckedVoucherCount",
                    reader
                ),
            uncheckedVoucherTotalAmount =
                uncheckedVoucherTotalAmount
                    ?: throw Util.missingProperty(
                        "uncheckedVoucherTotalAmount",
                        "uncheckedVoucherTotalAmount",
                        reader
                    ),
        )
    }

    /**
     * Rejects a null DorviTix. Nullable callers need .nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DorviTix?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // These key names match the options list exactly, so the output can be read back by
        // fromJson.
        writer.beginObject()
        writer.name("difference")
        // difference may be null here, and the nullable adapter is what accepts that null, whereas
        // longAdapter is only ever given the non-null fields below.
        nullableLongAdapter.toJson(writer, value_.difference)
        writer.name("retainedAdjustment")
        nullableLongAdapter.toJson(writer, value_.retainedAdjustment)
        writer.name("discountVoucherCount")
        longAdapter.toJson(writer, value_.discountVoucherCount)
        writer.name("discountVoucherTotalAmount")
        longAdapter.toJson(writer, value_.discountVoucherTotalAmount)
        writer.name("deleteVoucherCount")
        longAdapter.toJson(writer, value_.deleteVoucherCount)
        writer.name("deleteVoucherTotalAmount")
        longAdapter.toJson(writer, value_.deleteVoucherTotalAmount)
        writer.name("uncheckedVoucherCount")
        longAdapter.toJson(writer, value_.uncheckedVoucherCount)
        writer.name("uncheckedVoucherTotalAmount")
        longAdapter.toJson(writer, value_.uncheckedVoucherTotalAmount)
        writer.endObject()
    }
}
