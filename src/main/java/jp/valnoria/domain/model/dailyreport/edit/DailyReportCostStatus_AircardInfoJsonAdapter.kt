/*
 * Converts DailyReportCostStatus.AircardInfo to and from a JSON object holding three cost values.
 * Only aircardLaborCost has a default, so fromJson records in mask whether its key appeared and
 * then chooses between the primary constructor and a cached defaults constructor. toJson writes
 * all three values in a fixed order.
 */
package jp.valnoria.domain.model.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class DailyReportCostStatus_AircardInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostStatus.AircardInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aircardFoodCost", "aircardLaborCost", "aircardOtherCost")

    /**
     * Primitive long adapter shared by aircardFoodCost and aircardOtherCost, so a JSON null for
     * either is rejected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "aircardFoodCost")
    /**
     * Boxed Long adapter, which accepts a JSON null for aircardLaborCost.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "aircardLaborCost")

    /**
     * Holds the defaults constructor, cached after the first read that omits aircardLaborCost and
     * reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<DailyReportCostStatus.AircardInfo>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DailyReportCostStatus.AircardInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyReportCostStatus.AircardInfo {
        var aircardFoodCost: Long? = null
        var aircardLaborCost: Long? = null
        var aircardOtherCost: Long? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    aircardFoodCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("aircardFoodCost", "aircardFoodCost", reader)
                }
                1 -> {
                    aircardLaborCost = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so a null that
                    // is present overrides the default while an absent key keeps it.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    aircardOtherCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("aircardOtherCost", "aircardOtherCost", reader)
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared. For example, {"aircardFoodCost":1,"aircardOtherCost":2}
        // leaves mask at -1, so the defaults constructor fills aircardLaborCost. Adding
        // "aircardLaborCost":null gives -3, and the primary constructor receives null.
        if (mask == -3) {
            return DailyReportCostStatus.AircardInfo(
                aircardFoodCost = aircardFoodCost ?: throw JsonUtil.missingProperty("aircardFoodCost", "aircardFoodCost", reader),
                aircardLaborCost = aircardLaborCost,
                aircardOtherCost = aircardOtherCost ?: throw JsonUtil.missingProperty("aircardOtherCost", "aircardOtherCost", reader)
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing value
        val localConstructor: Constructor<DailyReportCostStatus.AircardInfo> = this.constructorRef
            ?: DailyReportCostStatus.AircardInfo::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask fills the Int slot and the trailing null fills the marker slot. Food and other
        // costs are still required on this path, and a missing one raises missingProperty.
        return localConstructor.newInstance(
            aircardFoodCost ?: throw JsonUtil.missingProperty("aircardFoodCost", "aircardFoodCost", reader),
            aircardLaborCost,
            aircardOtherCost ?: throw JsonUtil.missingProperty("aircardOtherCost", "aircardOtherCost", reader),
            mask,
            null
        )
    }

    /**
     * A null AircardInfo is refused, so nullable writes need the adapter returned by nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DailyReportCostStatus.AircardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aircardFoodCost")
        longAdapter.toJson(writer, value_.aircardFoodCost)
        writer.name("aircardLaborCost")
        nullableLongAdapter.toJson(writer, value_.aircardLaborCost)
        writer.name("aircardOtherCost")
        longAdapter.toJson(writer, value_.aircardOtherCost)
        writer.endObject()
    }
}
