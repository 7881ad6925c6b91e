/*
 * Moshi adapter that reads and writes DailySalesConfigEntity as a JSON object with akrCode,
 * dataImportType and cacheTime. fromJson gathers the fields in any order into nullable locals,
 * then checks the two required ones and builds the entity. toJson writes all three fields in a
 * fixed order.
 */
package jp.valnoria.infrastructure.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailySalesConfigEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DailySalesConfigEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("akrCode", "dataImportType", "cacheTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "cacheTime")

    override fun fromJson(reader: JsonReader): DailySalesConfigEntity {
        var akrCode: String? = null
        var dataImportType: String? = null
        var cacheTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the field's index in options, or -1 for an unknown name; an unknown
            // name is skipped together with its value.
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three fields throws rather than being
                // treated as absent.
                0 -> akrCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("akrCode", "akrCode", reader)
                1 -> dataImportType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dataImportType", "dataImportType", reader)
                2 -> cacheTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cacheTime", "cacheTime", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Once the object ends, a missing akrCode or dataImportType throws; only cacheTime may be
        // absent.
        val newAkr = akrCode
            ?: throw Util.missingProperty("akrCode", "akrCode", reader)
        val newImportType = dataImportType
            ?: throw Util.missingProperty("dataImportType", "dataImportType", reader)

        // Without cacheTime the constructor default applies, so
        // {"akrCode":"a","dataImportType":"x"} yields an entity stamped with the current time.
        return cacheTime?.let {
            DailySalesConfigEntity(newAkr, newImportType, it)
        } ?: DailySalesConfigEntity(newAkr, newImportType)
    }

    override fun toJson(writer: JsonWriter, value: DailySalesConfigEntity?) {
        // A null value has to be handled by a nullSafe wrapper, because this adapter rejects it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)

        writer.name("dataImportType")
        stringAdapter.toJson(writer, value.dataImportType)

        writer.name("cacheTime")
        longAdapter.toJson(writer, value.cacheTime)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "DailySalesConfigEntity" + ')')
    }
}
