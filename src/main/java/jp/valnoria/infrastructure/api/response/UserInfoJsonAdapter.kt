/*
 * Converts UserInfo objects to and from JSON objects with Moshi, using ten fixed property names in
 * both directions. Reading walks the object once: each name is matched against a prebuilt options
 * table, and each value goes to a per-type adapter resolved once in the constructor. When the
 * object ends, the reader checks that every required property was seen. It then builds UserInfo
 * through the primary constructor, or, when stores or groupId was absent, through a defaults
 * constructor found by reflection and cached across calls. Writing emits every property in one
 * fixed order.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.valnoria.infrastructure.api.content.DepartmentType
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
    /**
     * selectName returns a position in this list, so the order here must match the numbered
     * branches in fromJson. Reordering names without renumbering would route values into the wrong
     * variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clientUserId", "clientUserIdHash", "representName", "account", "plfGrant", "departmentType",
        "stores", "needToSetAssignedStore", "isSpUse", "groupId"
    )

    /**
     * One adapter per value type, shared by every property of that type. For example, all six
     * String properties read and write through this single instance.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientUserId")
    private val nullableDepartmentTypeAdapter: JsonAdapter<DepartmentType?> =
        moshi.adapter(DepartmentType::class.java, emptySet(), "departmentType")
    private val listOfStoreAdapter: JsonAdapter<List<UserInfo.Store>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserInfo.Store::class.java), emptySet(), "stores")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "needToSetAssignedStore")

    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null
    /**
     * Each variable stays null until its name is read. That keeps "absent" (missingProperty after
     * the loop) separate from "present but JSON null" (unexpectedNull at once).
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        var localConstructor: Constructor<UserInfo>? = constructorRef
        // Bit mask of defaulted constructor parameters, starting with all bits set. Reading stores
        // clears bit 6 and reading groupId clears bit 9; a bit still set means that parameter
        // takes its declared default.
        var i = -1
        reader.beginObject()
        var clientUserId: String? = null
        var clientUserIdHash: String? = null
        var representName: String? = null
        var account: String? = null
        var plfGrant: String? = null
        var departmentType: DepartmentType? = null
        var stores: List<UserInfo.Store>? = null
        var needToSetAssignedStore: Boolean? = null
        var isSpUse: Boolean? = null
        var groupId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the options table are skipped with their values, so extra
                    // server fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A literal null for a non-null property throws here, during the loop, before
                    // any later field is read.
                    clientUserId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "clientUserId",
                        "clientUserId",
                        reader
                    )
                }

                1 -> {
                    clientUserIdHash = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "clientUserIdHash",
                        "clientUserIdHash",
                        reader
                    )
                }

                2 -> {
                    representName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "representName",
                        "representName",
                        reader
                    )
                }

                3 -> {
                    account = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "account",
                        "account",
                        reader
                    )
                }

                4 -> {
                    plfGrant = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "plfGrant",
                        "plfGrant",
                        reader
                    )
                }

                5 -> {
                    // The only property that accepts JSON null without throwing, and no mask bit
                    // tracks it.
                    departmentType = nullableDepartmentTypeAdapter.fromJson(reader)
                }

                6 -> {
                    stores = listOfStoreAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "stores",
                        "stores",
                        reader
                    )
                    // 0x40.inv() has every bit set except bit 6, so the and marks stores as
                    // supplied.
                    i = i and 0x40.inv()
                }

                7 -> {
                    needToSetAssignedStore = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "needToSetAssignedStore",
                            "needToSetAssignedStore",
                            reader
                        )
                }

                8 -> {
                    isSpUse = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isSpUse",
                        "isSpUse",
                        reader
                    )
                }

                9 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "groupId",
                        "groupId",
                        reader
                    )
                    // Clears bit 9 (0x200), marking groupId as supplied.
                    i = i and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be called directly
        if (i == -577) {
            // -1 with bits 6 and 9 cleared is -1 - 64 - 512 = -577. Reaching here means both
            // stores and groupId were read non-null, so their casts cannot fail.
            return UserInfo(
                clientUserId ?: throw missingProperty("clientUserId", "clientUserId", reader),
                clientUserIdHash ?: throw missingProperty(
                    "clientUserIdHash",
                    "clientUserIdHash",
                    reader
                ),
                representName ?: throw missingProperty("representName", "representName", reader),
                account ?: throw missingProperty("account", "account", reader),
                plfGrant ?: throw missingProperty("plfGrant", "plfGrant", reader),
                departmentType,
                stores as List<UserInfo.Store>,
                needToSetAssignedStore ?: throw missingProperty(
                    "needToSetAssignedStore", "needToSetAssignedStore", reader
                ),
                isSpUse ?: throw missingProperty("isSpUse", "isSpUse", reader),
                groupId as String
            )
        } else {
            // Only this branch needs reflection, so a document that always carries stores and
            // groupId never triggers the lookup.
            if (localConstructor == null) {
                // The parameter list is the ten property types in declaration order, then the Int
                // mask, then the marker type. Booleans use the primitive Boolean.TYPE to match the
                // non-null Kotlin Boolean parameters.
                localConstructor = UserInfo::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, DepartmentType::class.java,
                    java.util.List::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                    java.lang.String::class.java, Integer.TYPE,
                    DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // stores and groupId are not checked here because their mask bits are still set when
            // they are absent, so their defaults apply instead.
            if (clientUserId == null) {
                throw missingProperty("clientUserId", "clientUserId", reader)
            }
            if (clientUserIdHash == null) {
                throw missingProperty("clientUserIdHash", "clientUserIdHash", reader)
            }
            if (representName == null) {
                throw missingProperty("representName", "representName", reader)
            }
            if (account == null) {
                throw missingProperty("account", "account", reader)
            }
            if (plfGrant == null) {
                throw missingProperty("plfGrant", "plfGrant", reader)
            }
            if (needToSetAssignedStore == null) {
                throw missingProperty("needToSetAssignedStore", "needToSetAssignedStore", reader)
            }
            if (isSpUse == null) {
                throw missingProperty("isSpUse", "isSpUse", reader)
            }
            // The mask i and a null marker follow the ten values. A missing stores or groupId is
            // passed as null, and its set mask bit makes the constructor substitute the default.
            return localConstructor.newInstance(
                clientUserId,
                clientUserIdHash,
                representName,
                account,
                plfGrant,
                departmentType,
                stores,
                needToSetAssignedStore,
                isSpUse,
                groupId,
                i,
                null
            )
        }
    }

    /**
     * A null value is rejected because this adapter writes only whole objects; nullable output
     * needs nullSafe() wrapping, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientUserId")
        stringAdapter.toJson(writer, value_.clientUserId)
        writer.name("clientUserIdHash")
        stringAdapter.toJson(writer, value_.clientUserIdHash)
        writer.name("representName")
        stringAdapter.toJson(writer, value_.representName)
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("plfGrant")
        stringAdapter.toJson(writer, value_.plfGrant)
        writer.name("departmentType")
        // departmentType is handed over even when null, through the adapter typed to accept null.
        nullableDepartmentTypeAdapter.toJson(writer, value_.departmentType)
        writer.name("stores")
        listOfStoreAdapter.toJson(writer, value_.stores)
        writer.name("needToSetAssignedStore")
        booleanAdapter.toJson(writer, value_.needToSetAssignedStore)
        writer.name("isSpUse")
        booleanAdapter.toJson(writer, value_.isSpUse)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 30 matches the result exactly: "GeneratedJsonAdapter(" is 21 characters,
        // "UserInfo" 8 and ")" 1.
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("UserInfo")
            append(')')
        }
    }
}
