/*
 * Reads and writes BasicSettings as a JSON object with four keys, passing each value to an adapter
 * obtained from Moshi when the adapter is built. fromJson records in a bit mask which keys
 * appeared. When all four appeared it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor through reflection and passes the mask, so absent properties take
 * their declared defaults. toJson always writes all four keys.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [BasicSettings].
 */
internal class BasicSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasicSettings>() {
    /**
     * selectName returns the index in this list, so the order must match the branches 0 to 3 and
     * the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isTaxIncluded",
        "laborCostViewScopeType",
        "startMonth",
        "thresholdList")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isTaxIncluded")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "laborCostViewScopeType")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "startMonth")

    private val listOfThresholdsAdapter: JsonAdapter<List<BasicSettings.Thresholds>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BasicSettings.Thresholds::class.java),
            emptySet(), "thresholdList")

    /**
     * Caches the default-argument constructor. It is volatile so other threads see it once set; if
     * two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<BasicSettings>? = null

    override fun fromJson(reader: JsonReader): BasicSettings {
        // Starts as false, not null, so the reflective call has a primitive value to pass; if the
        // key is absent, its mask bit makes the constructor use the default instead.
        var isTaxIncluded: Boolean? = false
        var laborCostViewScopeType: String? = null
        var startMonth: Int? = null
        var thresholdList: List<BasicSettings.Thresholds>? = null
        // All bits set means every property takes its default; reading a key clears its bit, 0 to
        // 3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isTaxIncluded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTaxIncluded",
                        "isTaxIncluded",
                        reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    laborCostViewScopeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "laborCostViewScopeType", "laborCostViewScopeType",
                        reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // Unlike the other three keys, an explicit null is accepted here and still
                    // clears the bit.
                    startMonth =
                        nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    thresholdList =
                        listOfThresholdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "thresholdList",
                            "thresholdList", reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bits 0 to 3 are all cleared, meaning every key was present. Example: JSON
        // with only startMonth leaves mask 0xFFFFFFFB, so bits 0, 1 and 3 make the constructor use
        // false, "all" and an empty list.
        if (mask == 0xFFFFFFF0.toInt()) {
            return BasicSettings(isTaxIncluded!!, laborCostViewScopeType as String, startMonth,
                thresholdList as List<BasicSettings.Thresholds>)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list is the four properties, then the Int mask and the marker
                // parameter that Kotlin adds to default-argument constructors.
                constructor = BasicSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaObjectType, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // The constructor ignores the arguments whose bits are still set, so the placeholder
            // values passed for absent keys have no effect.
            return constructor.newInstance(isTaxIncluded, laborCostViewScopeType, startMonth, thresholdList, mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BasicSettings?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("isTaxIncluded")
        booleanAdapter.toJson(writer, value_.isTaxIncluded)
        writer.name("laborCostViewScopeType")
        stringAdapter.toJson(writer, value_.laborCostViewScopeType)
        writer.name("startMonth")
        nullableIntAdapter.toJson(writer, value_.startMonth)
        writer.name("thresholdList")
        listOfThresholdsAdapter.toJson(writer, value_.thresholdList)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(35).apply { append("GeneratedJsonAdapter(").append("BasicSettings").append(')') }.toString() // ktlint-disable
    }
}
