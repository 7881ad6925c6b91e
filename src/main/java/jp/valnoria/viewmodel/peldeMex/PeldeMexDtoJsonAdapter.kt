/*
 * Turns PeldeMexDto into a four-key JSON object and back. The Moshi instance supplies a Store
 * adapter for selectedStore and one primitive Boolean adapter shared by the three flags. fromJson
 * accepts keys in any order, collects values into nullable locals and builds the DTO only after
 * endObject. toJson writes the four keys in fixed order. selectedStore may be missing or null, but
 * a flag that is missing or explicitly null makes reading throw.
 */
package jp.valnoria.viewmodel.peldeMex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jp.valnoria.domain.model.Store

import com.squareup.moshi.internal.Util as JsonErrors

/** [PeldeMexDto] 用の [JsonAdapter] */
class PeldeMexDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PeldeMexDto>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selectedStore",
        "isPeldeMexSpecifiedStore",
        "isPeldeMexAnyStore",
        "isShowPeldeMexBanner",
    )

    private val nullableStoreAdapter: JsonAdapter<Store?> =
        moshi.adapter(Store::class.java, emptySet(), "selectedStore")

    /**
     * The field name given here is the first flag's only, so the adapter's error messages name
     * that field even when the value belongs to another flag.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPeldeMexSpecifiedStore")

    override fun toString(): String = "GeneratedJsonAdapter(PeldeMexDto)"

    override fun fromJson(reader: JsonReader): PeldeMexDto {
        // null means the key has not been seen yet. If a key appears twice, the later value wins.
        var selectedStore: Store? = null
        var isPeldeMexSpecifiedStore: Boolean? = null
        var isPeldeMexAnyStore: Boolean? = null
        var isShowPeldeMexBanner: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    selectedStore = nullableStoreAdapter.fromJson(reader)
                }
                // An explicit JSON null fails here at once through unexpectedNull. A key that
                // never appears fails only after the loop, through missingProperty.
                1 -> isPeldeMexSpecifiedStore = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "isPeldeMexSpecifiedStore",
                        "isPeldeMexSpecifiedStore",
                        reader
                    )
                2 -> isPeldeMexAnyStore = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "isPeldeMexAnyStore",
                        "isPeldeMexAnyStore",
                        reader
                    )
                3 -> isShowPeldeMexBanner = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "isShowPeldeMexBanner",
                        "isShowPeldeMexBanner",
                        reader
                    )
            }
        }
        reader.endObject()
        // Each flag still null at this point was absent from the object, and the first absent flag
        // in argument order is the one reported.
        return PeldeMexDto(
            selectedStore = selectedStore,
            isPeldeMexSpecifiedStore = isPeldeMexSpecifiedStore ?: throw JsonErrors.missingProperty(
                "isPeldeMexSpecifiedStore",
                "isPeldeMexSpecifiedStore",
                reader
            ),
            isPeldeMexAnyStore = isPeldeMexAnyStore ?: throw JsonErrors.missingProperty(
                "isPeldeMexAnyStore",
                "isPeldeMexAnyStore",
                reader
            ),
            isShowPeldeMexBanner = isShowPeldeMexBanner ?: throw JsonErrors.missingProperty(
                "isShowPeldeMexBanner",
                "isShowPeldeMexBanner",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PeldeMexDto?) {
        // A null DTO cannot be written directly. Callers needing nulls must use the nullSafe()
        // wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedStore")
        // The selectedStore key is written even when its value is null. What then appears in the
        // output is up to the Store adapter and the writer's null handling.
        nullableStoreAdapter.toJson(writer, value_.selectedStore)
        writer.name("isPeldeMexSpecifiedStore")
        booleanAdapter.toJson(writer, value_.isPeldeMexSpecifiedStore)
        writer.name("isPeldeMexAnyStore")
        booleanAdapter.toJson(writer, value_.isPeldeMexAnyStore)
        writer.name("isShowPeldeMexBanner")
        booleanAdapter.toJson(writer, value_.isShowPeldeMexBanner)
        writer.endObject()
    }
}
