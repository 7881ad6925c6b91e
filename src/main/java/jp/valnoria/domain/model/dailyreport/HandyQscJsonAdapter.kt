/*
 * Converts HandyQsc to and from a JSON object keyed by its six property names. fromJson collects
 * each value into a local and rejects an explicit null for the four required properties at once,
 * but reports a missing one only after the object ends. A bit mask records which of the two
 * optional target differences appeared. When both did, the primary constructor is called;
 * otherwise a reflected default-argument constructor, cached in constructorRef, fills the absent
 * ones with null. toJson writes all six names in a fixed order.
 */
package jp.valnoria.domain.model.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class HandyQscJsonAdapter(moshi: Moshi) : JsonAdapter<HandyQsc>() {
    /**
     * Index order here is the contract with the when branches in fromJson: 0 is
     * lateServeVisitorNum, up to 5 for firstDrinkAverageServingTimeTargetDiff.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lateServeVisitorNum", "lateServeRate",
            "firstFoodAverageServingTime", "firstFoodAverageServingTimeTargetDiff",
            "firstDrinkAverageServingTime", "firstDrinkAverageServingTimeTargetDiff")

    /**
     * Shared by all three required Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lateServeVisitorNum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lateServeRate")

    /**
     * Uses the boxed Long type, so a JSON null reads as null for the two target differences
     * instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "firstFoodAverageServingTimeTargetDiff")

    @Volatile
    private var constructorRef: Constructor<HandyQsc>? = null

    override fun fromJson(reader: JsonReader): HandyQsc {
        var lateServeVisitorNum: Long? = null
        var lateServeRate: String? = null
        var firstFoodAverageServingTime: Long? = null
        var firstFoodAverageServingTimeTargetDiff: Long? = null
        var firstDrinkAverageServingTime: Long? = null
        var firstDrinkAverageServingTimeTargetDiff: Long? = null
        // Starts with all bits set. Bits 3 and 5 stand for the optional parameters at those
        // constructor positions and are cleared when their key is seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lateServeVisitorNum = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required Long fails here with the property name
                    // and reader path; an absent key is handled after endObject.
                    if (lateServeVisitorNum == null) {
                        throw unexpectedNull("lateServeVisitorNum", "lateServeVisitorNum",
                                reader)
                    }
                }
                1 -> {
                    lateServeRate = stringAdapter.fromJson(reader)
                    if (lateServeRate == null) {
                        throw unexpectedNull("lateServeRate", "lateServeRate", reader)
                    }
                }
                2 -> {
                    firstFoodAverageServingTime = longAdapter.fromJson(reader)
                    if (firstFoodAverageServingTime == null) {
                        throw unexpectedNull("firstFoodAverageServingTime",
                                "firstFoodAverageServingTime", reader)
                    }
                }
                3 -> {
                    firstFoodAverageServingTimeTargetDiff = nullableLongAdapter.fromJson(reader)
                    // Clears bit 3 even when the value read is null, so an explicit null is passed
                    // as given rather than as the default.
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    firstDrinkAverageServingTime = longAdapter.fromJson(reader)
                    if (firstDrinkAverageServingTime == null) {
                        throw unexpectedNull("firstDrinkAverageServingTime",
                                "firstDrinkAverageServingTime", reader)
                    }
                }
                5 -> {
                    firstDrinkAverageServingTimeTargetDiff = nullableLongAdapter.fromJson(reader)
                    // Clears bit 5; with bit 3 also cleared, the mask equals 0xffffffd7.
                    mask0 = mask0 and (0xffffffdf).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks below report only the first missing required property, in parameter
        // order.
        if (mask0 == (0xffffffd7).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HandyQsc(
                    lateServeVisitorNum = lateServeVisitorNum ?: throw missingProperty("lateServeVisitorNum", "lateServeVisitorNum", reader),
                    lateServeRate = lateServeRate ?: throw missingProperty("lateServeRate", "lateServeRate", reader),
                    firstFoodAverageServingTime = firstFoodAverageServingTime ?: throw missingProperty("firstFoodAverageServingTime", "firstFoodAverageServingTime", reader),
                    firstFoodAverageServingTimeTargetDiff = firstFoodAverageServingTimeTargetDiff,
                    firstDrinkAverageServingTime = firstDrinkAverageServingTime ?: throw missingProperty("firstDrinkAverageServingTime", "firstDrinkAverageServingTime", reader),
                    firstDrinkAverageServingTimeTargetDiff = firstDrinkAverageServingTimeTargetDiff
                                                            )
        }

        // The Kotlin default-argument constructor takes the six properties, an int mask and a
        // marker. For JSON with only firstFoodAverageServingTimeTargetDiff, the mask is
        // 0xfffffff7; bit 5 stays set, so firstDrinkAverageServingTimeTargetDiff gets its default
        // null.
        val localConstructor: Constructor<HandyQsc> = this.constructorRef ?: HandyQsc::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The final null fills the marker parameter.
        return localConstructor.newInstance(
                lateServeVisitorNum ?: throw missingProperty("lateServeVisitorNum", "lateServeVisitorNum", reader),
                lateServeRate ?: throw missingProperty("lateServeRate", "lateServeRate", reader),
                firstFoodAverageServingTime ?: throw missingProperty("firstFoodAverageServingTime", "firstFoodAverageServingTime", reader),
                firstFoodAverageServingTimeTargetDiff,
                firstDrinkAverageServingTime ?: throw missingProperty("firstDrinkAverageServingTime", "firstDrinkAverageServingTime", reader),
                firstDrinkAverageServingTimeTargetDiff, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: HandyQsc?) {
        // A null HandyQsc is refused; callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lateServeVisitorNum")
        longAdapter.toJson(writer, value.lateServeVisitorNum)
        writer.name("lateServeRate")
        stringAdapter.toJson(writer, value.lateServeRate)
        writer.name("firstFoodAverageServingTime")
        longAdapter.toJson(writer, value.firstFoodAverageServingTime)
        // The optional differences are written with their names even when null, so what appears in
        // the output depends on the writer's null handling.
        writer.name("firstFoodAverageServingTimeTargetDiff")
        nullableLongAdapter.toJson(writer, value.firstFoodAverageServingTimeTargetDiff)
        writer.name("firstDrinkAverageServingTime")
        longAdapter.toJson(writer, value.firstDrinkAverageServingTime)
        writer.name("firstDrinkAverageServingTimeTargetDiff")
        nullableLongAdapter.toJson(writer, value.firstDrinkAverageServingTimeTargetDiff)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("HandyQsc").append(')')
        }
    }
}
