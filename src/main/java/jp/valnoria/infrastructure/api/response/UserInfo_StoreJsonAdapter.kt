/*
 * Converts a JSON object to and from UserInfo.Store. The options table maps each key to an index,
 * and fromJson dispatches on that index to fill one nullable local per property. It checks which
 * properties are present only after the object is closed. The delegate adapters for String,
 * StoreUsageType, Genre and Boolean are looked up once and reused in both directions. Only
 * isRegiActive is tracked in the bit mask mask0. When that key is absent, the object is built
 * through a constructor that takes an extra mask and marker. That constructor is found by
 * reflection and cached in constructorRef.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * The moshi parameter is used only to look up delegate adapters during construction, and the
 * instance keeps no reference to it.
 */
class UserInfo_StoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo.Store>() {
    /**
     * Position in this list is the contract with fromJson: selectName returns the index here.
     * Inserting or reordering a name shifts every when branch, and also the hard-coded mask bit 16
     * that belongs to isRegiActive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "storeName",
            "storeUsageType", "genre", "isAirCardApplying", "isAirCardUse", "isRenreRenUse",
            "isAssignedStore", "isGopUse", "isHandyActive", "isHandyUse", "isHpgUse",
            "isInfomartUse", "isPayqrUse", "isRbActive", "isRbUse", "isRegiActive", "isRegiUse",
            "isReserveUse", "isShiftActive", "isShiftUse", "isWaitUse", "isPayActive")

    /**
     * One String adapter serves both akrCode and storeName, and the name argument only labels
     * lookup failures.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "akrCode")

    private val storeUsageTypeAdapter: JsonAdapter<StoreUsageType> = moshi.adapter(StoreUsageType::class.java,
            emptySet(), "storeUsageType")

    /**
     * Declared with a nullable type so a JSON null for genre is accepted, where the other branches
     * reject null.
     */
    private val nullableGenreAdapter: JsonAdapter<UserInfo.Store.Genre?> = moshi.adapter(UserInfo.Store.Genre::class.java,
            emptySet(), "genre")

    /**
     * Shared by all 19 flag properties, indices 4 through 22.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAirCardApplying")

    @Volatile
    private var constructorRef: Constructor<UserInfo.Store>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "UserInfo.Store" + ")"

    /**
     * Reads one object and keeps the last value seen for a repeated key. A key present with null
     * fails at once through unexpectedNull, while a key never seen fails only after endObject
     * through missingProperty.
     */
    override fun fromJson(reader: JsonReader): UserInfo.Store {
        reader.beginObject()
        var akrCode: String? = null
        var storeName: String? = null
        var storeUsageType: StoreUsageType? = null
        var genre: UserInfo.Store.Genre? = null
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
        // Starts as false rather than null, so the default-argument constructor still receives a
        // non-null Boolean. That constructor discards the value when bit 16 of mask0 is set.
        var isRegiActive: Boolean? = false
        var isRegiUse: Boolean? = null
        var isReserveUse: Boolean? = null
        var isShiftActive: Boolean? = null
        var isShiftUse: Boolean? = null
        var isWaitUse: Boolean? = null
        var isPayActive: Boolean? = null
        // All bits set means every tracked parameter would take its default, and reading
        // isRegiActive clears bit 16. Example: -1 and (1 shl 16).inv() gives 0xfffeffff.
        var mask0 = -0x1
        while (reader.hasNext()) {
            // On a match, selectName consumes the name. On -1 the name is left unread, which is
            // why skipName must come before skipValue.
            when (reader.selectName(this.options)) {
                0 -> {
                    akrCode = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("akrCode", "akrCode", reader)
                }
                1 -> storeName = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("storeName", "storeName", reader)
                2 -> storeUsageType = this.storeUsageTypeAdapter.fromJson(reader) ?: throw unexpectedNull("storeUsageType", "storeUsageType", reader)
                3 -> {
                    // There is no null check, so a JSON null and an absent key both leave genre
                    // null.
                    genre = this.nullableGenreAdapter.fromJson(reader)
                }
                4 -> isAirCardApplying = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAirCardApplying", "isAirCardApplying", reader)
                5 -> isAirCardUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAirCardUse", "isAirCardUse", reader)
                6 -> isRenreRenUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRenreRenUse", "isRenreRenUse", reader)
                7 -> isAssignedStore = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAssignedStore", "isAssignedStore", reader)
                8 -> isGopUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isGopUse", "isGopUse", reader)
                9 -> isHandyActive = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isHandyActive", "isHandyActive", reader)
                10 -> isHandyUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isHandyUse", "isHandyUse", reader)
                11 -> isHpgUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isHpgUse", "isHpgUse", reader)
                12 -> isInfomartUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInfomartUse", "isInfomartUse", reader)
                13 -> isPayqrUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPayqrUse", "isPayqrUse", reader)
                14 -> isRbActive = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRbActive", "isRbActive", reader)
                15 -> isRbUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRbUse", "isRbUse", reader)
                16 -> {
                    isRegiActive = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRegiActive", "isRegiActive", reader)
                    // The bit is cleared only after a non-null value is read, so a null
                    // isRegiActive throws instead of falling back to the default.
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> isRegiUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRegiUse", "isRegiUse", reader)
                18 -> isReserveUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isReserveUse", "isReserveUse", reader)
                19 -> isShiftActive = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isShiftActive", "isShiftActive", reader)
                20 -> isShiftUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isShiftUse", "isShiftUse", reader)
                21 -> isWaitUse = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isWaitUse", "isWaitUse", reader)
                22 -> isPayActive = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPayActive", "isPayActive", reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when bit 16 alone was cleared, meaning isRegiActive was supplied, so
        // the primary constructor can be called directly without reflection.
        if (mask0 == 0xfffeffff.toInt()) {
            // Required values are checked in argument order, so the first absent key in this list
            // is the one reported.
            return UserInfo.Store(
                    akrCode = akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
                    storeName = storeName ?: throw missingProperty("storeName", "storeName", reader),
                    storeUsageType = storeUsageType ?: throw missingProperty("storeUsageType", "storeUsageType", reader),
                    genre = genre,
                    isAirCardApplying = isAirCardApplying ?: throw missingProperty("isAirCardApplying", "isAirCardApplying", reader),
                    isAirCardUse = isAirCardUse ?: throw missingProperty("isAirCardUse", "isAirCardUse", reader),
                    isRenreRenUse = isRenreRenUse ?: throw missingProperty("isRenreRenUse", "isRenreRenUse", reader),
                    isAssignedStore = isAssignedStore ?: throw missingProperty("isAssignedStore", "isAssignedStore", reader),
                    isGopUse = isGopUse ?: throw missingProperty("isGopUse", "isGopUse", reader),
                    isHandyActive = isHandyActive ?: throw missingProperty("isHandyActive", "isHandyActive", reader),
                    isHandyUse = isHandyUse ?: throw missingProperty("isHandyUse", "isHandyUse", reader),
                    isHpgUse = isHpgUse ?: throw missingProperty("isHpgUse", "isHpgUse", reader),
                    isInfomartUse = isInfomartUse ?: throw missingProperty("isInfomartUse", "isInfomartUse", reader),
                    isPayqrUse = isPayqrUse ?: throw missingProperty("isPayqrUse", "isPayqrUse", reader),
                    isRbActive = isRbActive ?: throw missingProperty("isRbActive", "isRbActive", reader),
                    isRbUse = isRbUse ?: throw missingProperty("isRbUse", "isRbUse", reader),
                    isRegiActive = isRegiActive as Boolean,
                    isRegiUse = isRegiUse ?: throw missingProperty("isRegiUse", "isRegiUse", reader),
                    isReserveUse = isReserveUse ?: throw missingProperty("isReserveUse", "isReserveUse", reader),
                    isShiftActive = isShiftActive ?: throw missingProperty("isShiftActive", "isShiftActive", reader),
                    isShiftUse = isShiftUse ?: throw missingProperty("isShiftUse", "isShiftUse", reader),
                    isWaitUse = isWaitUse ?: throw missingProperty("isWaitUse", "isWaitUse", reader),
                    isPayActive = isPayActive ?: throw missingProperty("isPayActive", "isPayActive", reader)
            )
        } else {
            // isRegiActive was absent: the synthetic default-argument constructor applies its default
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the primary constructor in order, followed by the
                // Int mask and the marker type. Any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                localConstructor = UserInfo.Store::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, StoreUsageType::class.java, UserInfo.Store.Genre::class.java,
                        Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                        Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                        Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                        Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                        Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The arguments mirror the direct path. mask0 then tells the constructor which
            // parameters to default, and null fills the marker slot.
            return localConstructor.newInstance(akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
                    storeName ?: throw missingProperty("storeName", "storeName", reader),
                    storeUsageType ?: throw missingProperty("storeUsageType", "storeUsageType", reader),
                    genre,
                    isAirCardApplying ?: throw missingProperty("isAirCardApplying", "isAirCardApplying", reader),
                    isAirCardUse ?: throw missingProperty("isAirCardUse", "isAirCardUse", reader),
                    isRenreRenUse ?: throw missingProperty("isRenreRenUse", "isRenreRenUse", reader),
                    isAssignedStore ?: throw missingProperty("isAssignedStore", "isAssignedStore", reader),
                    isGopUse ?: throw missingProperty("isGopUse", "isGopUse", reader),
                    isHandyActive ?: throw missingProperty("isHandyActive", "isHandyActive", reader),
                    isHandyUse ?: throw missingProperty("isHandyUse", "isHandyUse", reader),
                    isHpgUse ?: throw missingProperty("isHpgUse", "isHpgUse", reader),
                    isInfomartUse ?: throw missingProperty("isInfomartUse", "isInfomartUse", reader),
                    isPayqrUse ?: throw missingProperty("isPayqrUse", "isPayqrUse", reader),
                    isRbActive ?: throw missingProperty("isRbActive", "isRbActive", reader),
                    isRbUse ?: throw missingProperty("isRbUse", "isRbUse", reader),
                    isRegiActive,
                    isRegiUse ?: throw missingProperty("isRegiUse", "isRegiUse", reader),
                    isReserveUse ?: throw missingProperty("isReserveUse", "isReserveUse", reader),
                    isShiftActive ?: throw missingProperty("isShiftActive", "isShiftActive", reader),
                    isShiftUse ?: throw missingProperty("isShiftUse", "isShiftUse", reader),
                    isWaitUse ?: throw missingProperty("isWaitUse", "isWaitUse", reader),
                    isPayActive ?: throw missingProperty("isPayActive", "isPayActive", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every key unconditionally in options order, so isRegiActive is always emitted even
     * though reading tolerates its absence. A null genre is still handed to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo.Store?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("akrCode")
        this.stringAdapter.toJson(writer, value_.akrCode)
        writer.name("storeName")
        this.stringAdapter.toJson(writer, value_.storeName)
        writer.name("storeUsageType")
        this.storeUsageTypeAdapter.toJson(writer, value_.storeUsageType)
        writer.name("genre")
        this.nullableGenreAdapter.toJson(writer, value_.genre)
        writer.name("isAirCardApplying")
        this.booleanAdapter.toJson(writer, value_.isAirCardApplying)
        writer.name("isAirCardUse")
        this.booleanAdapter.toJson(writer, value_.isAirCardUse)
        writer.name("isRenreRenUse")
        this.booleanAdapter.toJson(writer, value_.isRenreRenUse)
        writer.name("isAssignedStore")
        this.booleanAdapter.toJson(writer, value_.isAssignedStore)
        writer.name("isGopUse")
        this.booleanAdapter.toJson(writer, value_.isGopUse)
        writer.name("isHandyActive")
        this.booleanAdapter.toJson(writer, value_.isHandyActive)
        writer.name("isHandyUse")
        this.booleanAdapter.toJson(writer, value_.isHandyUse)
        writer.name("isHpgUse")
        this.booleanAdapter.toJson(writer, value_.isHpgUse)
        writer.name("isInfomartUse")
        this.booleanAdapter.toJson(writer, value_.isInfomartUse)
        writer.name("isPayqrUse")
        this.booleanAdapter.toJson(writer, value_.isPayqrUse)
        writer.name("isRbActive")
        this.booleanAdapter.toJson(writer, value_.isRbActive)
        writer.name("isRbUse")
        this.booleanAdapter.toJson(writer, value_.isRbUse)
        writer.name("isRegiActive")
        this.booleanAdapter.toJson(writer, value_.isRegiActive)
        writer.name("isRegiUse")
        this.booleanAdapter.toJson(writer, value_.isRegiUse)
        writer.name("isReserveUse")
        this.booleanAdapter.toJson(writer, value_.isReserveUse)
        writer.name("isShiftActive")
        this.booleanAdapter.toJson(writer, value_.isShiftActive)
        writer.name("isShiftUse")
        this.booleanAdapter.toJson(writer, value_.isShiftUse)
        writer.name("isWaitUse")
        this.booleanAdapter.toJson(writer, value_.isWaitUse)
        writer.name("isPayActive")
        this.booleanAdapter.toJson(writer, value_.isPayActive)
        writer.endObject()
    }
}
