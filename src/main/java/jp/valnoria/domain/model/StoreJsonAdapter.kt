/*
 * Converts Store objects to and from JSON objects with Moshi's streaming reader and writer.
 * Field-level work goes to four child adapters fetched once from the Moshi instance in the
 * constructor: non-null strings, nullable strings, the StoreUsageType enum and booleans. Reading
 * collects each recognised key into a local nullable variable, skips unknown keys, then builds the
 * Store and fails if a required key never appeared. Writing emits all 24 keys in a fixed order
 * that matches the options table. No field changes after construction, so one instance can be
 * reused for many reads and writes.
 */
package jp.valnoria.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("SpellCheckingInspection", "PropertyName", "ClassName", "LocalVariableName", "RedundantVisibilityModifier", "FieldCanBeLocal")
public class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
    /**
     * Lookup table for selectName: a key's position here is its branch number in fromJson's when,
     * so inserting or reordering a key means renumbering every branch after it. For example,
     * "storeUsageType" sits at index 4, so branch 4 reads it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "storeName", "storeGenreCode", "storeGenreName",
        "storeUsageType", "isAirCardApplying", "isAirCardUse", "isRenreRenUse", "isAssignedStore",
        "isGopUse", "isHandyActive", "isHandyUse", "isHpgUse", "isInfomartUse", "isPayqrUse",
        "isRbActive", "isRbUse", "isRegiActive", "isRegiUse", "isReserveUse", "isShiftActive",
        "isShiftUse", "isWaitUse", "isPayActive")

    /**
     * Non-null string adapter shared by akrCode and storeName; the field name argument is only
     * used by Moshi in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "akrCode")

    /**
     * Same String type as stringAdapter, but its results are kept even when null; used for
     * storeGenreCode and storeGenreName, the two keys Store accepts as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "storeGenreCode")

    /**
     * Whatever adapter this Moshi instance supplies for StoreUsageType decides how the enum is
     * spelled in JSON; a null read through it is rejected in fromJson.
     */
    private val storeUsageTypeAdapter: JsonAdapter<StoreUsageType> =
            moshi.adapter(StoreUsageType::class.java, emptySet(), "storeUsageType")

    /**
     * One boolean adapter serves all 19 boolean keys (options indices 5 to 23); the name given is
     * just the first of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isAirCardApplying")

    /**
     * Capacity 27 fits the fixed 27-character label exactly, so the builder never grows.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Store").append(')')
    }

    /**
     * Reads one JSON object into a Store. A key present with a null value fails at once through
     * Util.unexpectedNull, while a required key that never appears fails after the object ends
     * through Util.missingProperty, so the two errors tell the cases apart. If a key repeats, the
     * later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): Store {
        // Every slot starts null, meaning not seen yet; the checks when building Store rely on
        // that, since none of these has a default.
        var akrCode: String? = null
        var storeName: String? = null
        var storeGenreCode: String? = null
        var storeGenreName: String? = null
        var storeUsageType: StoreUsageType? = null
        var isAirCardApplying: Boolean? = null
        var isAirCardUse: Boolean? = null
        var isRenreRenUse: Boolean? = null
        var isAssignedStore: Boolean? = null
        var isGopUse: Boolean? = null
        var isHandyActive: Boolean? = null
        var isHandyUse: Boolean? = null
        var isHpgUse: Boolean? = null
        var isInfomartUse: Boolean? = null
        var isPayqrUse: Boolean? = null
        var isRbActive: Boolean? = null
        var isRbUse: Boolean? = null
        var isRegiActive: Boolean? = null
        var isRegiUse: Boolean? = null
        var isReserveUse: Boolean? = null
        var isShiftActive: Boolean? = null
        var isShiftUse: Boolean? = null
        var isWaitUse: Boolean? = null
        var isPayActive: Boolean? = null
        // beginObject throws if the next token is not an object, for example a bare array or a
        // JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 without
            // consuming the key when nothing matches.
            when (reader.selectName(options)) {
                // A JSON null here throws immediately instead of waiting for the missing-property
                // check after the loop.
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode",
                        "akrCode", reader)
                1 -> storeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeName",
                        "storeName", reader)
                // JSON null and an absent key both leave storeGenreCode null; the two optional
                // strings have no error path.
                2 -> storeGenreCode = nullableStringAdapter.fromJson(reader)
                3 -> storeGenreName = nullableStringAdapter.fromJson(reader)
                4 -> storeUsageType = storeUsageTypeAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("storeUsageType", "storeUsageType", reader)
                // Branches 5 to 23 all follow the pattern of branch 0: read, reject null, store in
                // the matching local.
                5 -> isAirCardApplying = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isAirCardApplying", "isAirCardApplying", reader)
                6 -> isAirCardUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isAirCardUse", "isAirCardUse", reader)
                7 -> isRenreRenUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isRenreRenUse", "isRenreRenUse", reader)
                8 -> isAssignedStore = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isAssignedStore", "isAssignedStore", reader)
                9 -> isGopUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isGopUse", "isGopUse", reader)
                10 -> isHandyActive = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isHandyActive", "isHandyActive", reader)
                11 -> isHandyUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isHandyUse", "isHandyUse", reader)
                12 -> isHpgUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isHpgUse", "isHpgUse", reader)
                13 -> isInfomartUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isInfomartUse", "isInfomartUse", reader)
                14 -> isPayqrUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isPayqrUse", "isPayqrUse", reader)
                15 -> isRbActive = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isRbActive", "isRbActive", reader)
                16 -> isRbUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isRbUse", "isRbUse", reader)
                17 -> isRegiActive = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isRegiActive", "isRegiActive", reader)
                18 -> isRegiUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isRegiUse", "isRegiUse", reader)
                19 -> isReserveUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isReserveUse", "isReserveUse", reader)
                20 -> isShiftActive = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isShiftActive", "isShiftActive", reader)
                21 -> isShiftUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isShiftUse", "isShiftUse", reader)
                22 -> isWaitUse = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isWaitUse", "isWaitUse", reader)
                23 -> isPayActive = booleanAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("isPayActive", "isPayActive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName left the unmatched key unread;
                    // skipValue then discards its value, nested objects or arrays included, so an
                    // extra key such as "note": {...} is ignored.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required key is checked, so a missing key is reported
        // only after every present key had its chance to be read.
        reader.endObject()
        // Required locals are checked in this argument order and the first null one throws; an
        // object lacking both storeName and isGopUse reports storeName.
        return Store(
            akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
            storeName = storeName ?: throw Util.missingProperty("storeName", "storeName", reader),
            storeGenreCode = storeGenreCode,
            storeGenreName = storeGenreName,
            storeUsageType = storeUsageType ?: throw Util.missingProperty("storeUsageType",
                    "storeUsageType", reader),
            isAirCardApplying = isAirCardApplying ?: throw Util.missingProperty(
                    "isAirCardApplying", "isAirCardApplying", reader),
            isAirCardUse = isAirCardUse ?: throw Util.missingProperty("isAirCardUse",
                    "isAirCardUse", reader),
            isRenreRenUse = isRenreRenUse ?: throw Util.missingProperty("isRenreRenUse", "isRenreRenUse",
                    reader),
            isAssignedStore = isAssignedStore ?: throw Util.missingProperty("isAssignedStore",
                    "isAssignedStore", reader),
            isGopUse = isGopUse ?: throw Util.missingProperty("isGopUse", "isGopUse", reader),
            isHandyActive = isHandyActive ?: throw Util.missingProperty("isHandyActive",
                    "isHandyActive", reader),
            isHandyUse = isHandyUse ?: throw Util.missingProperty("isHandyUse", "isHandyUse",
                    reader),
            isHpgUse = isHpgUse ?: throw Util.missingProperty("isHpgUse", "isHpgUse", reader),
            isInfomartUse = isInfomartUse ?: throw Util.missingProperty("isInfomartUse",
                    "isInfomartUse", reader),
            isPayqrUse = isPayqrUse ?: throw Util.missingProperty("isPayqrUse", "isPayqrUse",
                    reader),
            isRbActive = isRbActive ?: throw Util.missingProperty("isRbActive", "isRbActive",
                    reader),
            isRbUse = isRbUse ?: throw Util.missingProperty("isRbUse", "isRbUse", reader),
            isRegiActive = isRegiActive ?: throw Util.missingProperty("isRegiActive",
                    "isRegiActive", reader),
            isRegiUse = isRegiUse ?: throw Util.missingProperty("isRegiUse", "isRegiUse", reader),
            isReserveUse = isReserveUse ?: throw Util.missingProperty("isReserveUse",
                    "isReserveUse", reader),
            isShiftActive = isShiftActive ?: throw Util.missingProperty("isShiftActive",
                    "isShiftActive", reader),
            isShiftUse = isShiftUse ?: throw Util.missingProperty("isShiftUse", "isShiftUse",
                    reader),
            isWaitUse = isWaitUse ?: throw Util.missingProperty("isWaitUse", "isWaitUse", reader),
            isPayActive = isPayActive ?: throw Util.missingProperty("isPayActive", "isPayActive",
                    reader)
        )
    }

    /**
     * Writes the Store as one JSON object with every key in the same order as options. A null
     * Store is rejected instead of being written as JSON null; callers that need null must wrap
     * this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: Store?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("storeName")
        stringAdapter.toJson(writer, value_.storeName)
        // The two optional strings go through the nullable adapter; whether a null ends up as
        // "key": null or is dropped depends on the writer's serializeNulls setting.
        writer.name("storeGenreCode")
        nullableStringAdapter.toJson(writer, value_.storeGenreCode)
        writer.name("storeGenreName")
        nullableStringAdapter.toJson(writer, value_.storeGenreName)
        writer.name("storeUsageType")
        // Counterpart of branch 4 in fromJson, using the same enum adapter.
        storeUsageTypeAdapter.toJson(writer, value_.storeUsageType)
        writer.name("isAirCardApplying")
        // Each boolean key is written with booleanAdapter, mirroring branches 5 to 23 of fromJson;
        // adding a field to Store needs a write here, a key in options and a branch there.
        booleanAdapter.toJson(writer, value_.isAirCardApplying)
        writer.name("isAirCardUse")
        booleanAdapter.toJson(writer, value_.isAirCardUse)
        writer.name("isRenreRenUse")
        booleanAdapter.toJson(writer, value_.isRenreRenUse)
        writer.name("isAssignedStore")
        booleanAdapter.toJson(writer, value_.isAssignedStore)
        writer.name("isGopUse")
        booleanAdapter.toJson(writer, value_.isGopUse)
        writer.name("isHandyActive")
        booleanAdapter.toJson(writer, value_.isHandyActive)
        writer.name("isHandyUse")
        booleanAdapter.toJson(writer, value_.isHandyUse)
        writer.name("isHpgUse")
        booleanAdapter.toJson(writer, value_.isHpgUse)
        writer.name("isInfomartUse")
        booleanAdapter.toJson(writer, value_.isInfomartUse)
        writer.name("isPayqrUse")
        booleanAdapter.toJson(writer, value_.isPayqrUse)
        writer.name("isRbActive")
        booleanAdapter.toJson(writer, value_.isRbActive)
        writer.name("isRbUse")
        booleanAdapter.toJson(writer, value_.isRbUse)
        writer.name("isRegiActive")
        booleanAdapter.toJson(writer, value_.isRegiActive)
        writer.name("isRegiUse")
        booleanAdapter.toJson(writer, value_.isRegiUse)
        writer.name("isReserveUse")
        booleanAdapter.toJson(writer, value_.isReserveUse)
        writer.name("isShiftActive")
        booleanAdapter.toJson(writer, value_.isShiftActive)
        writer.name("isShiftUse")
        booleanAdapter.toJson(writer, value_.isShiftUse)
        writer.name("isWaitUse")
        booleanAdapter.toJson(writer, value_.isWaitUse)
        writer.name("isPayActive")
        booleanAdapter.toJson(writer, value_.isPayActive)
        // Closes the object opened above; every name call before it was followed by exactly one
        // value, as JsonWriter requires.
        writer.endObject()
    }
}
