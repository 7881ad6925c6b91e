/*
 * Converts DailyReportCostStatus to and from JSON objects through Moshi, handing each property to
 * an adapter looked up once from the supplied Moshi instance. fromJson reads keys in any order
 * into local nullable slots and skips unknown keys. It then picks a construction path: the primary
 * constructor when both defaulted lists (costs and customItems) were present, or else a defaults
 * constructor found by reflection, cached in constructorRef, that takes a bitmask of which
 * parameters to default. toJson writes all eleven properties in a fixed order through the same
 * adapters used for reading.
 */
package jp.valnoria.domain.model.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import java.time.LocalDate

class DailyReportCostStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostStatus>() {
    /**
     * Key order matters here: selectName returns the position of the matched key, and the when
     * branches in fromJson use positions 0 to 10 as property numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "storeName", "businessDate", "costs", "customItems", "isShiftUse", "isLunchUse", "isOutsideUse", "realtimeShift", "manualInput", "aircardInfo")

    /**
     * Shared by akrCode and storeName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "businessDate")
    private val listOfCostAdapter: JsonAdapter<List<DailyReportCostStatus.Cost>> = moshi.adapter(Types.newParameterizedType(List::class.java, DailyReportCostStatus.Cost::class.java), emptySet(), "costs")
    private val listOfCustomItemAdapter: JsonAdapter<List<DailyReportCostStatus.CustomItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, DailyReportCostStatus.CustomItem::class.java), emptySet(), "customItems")
    /**
     * Looked up for primitive boolean and shared by all three flag properties, so a JSON null for
     * any of them is rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isShiftUse")
    /**
     * The three nullable adapters accept a JSON null, so realtimeShift, manualInput and
     * aircardInfo end up null whether their key is absent or explicitly null.
     */
    private val nullableRealtimeShiftAdapter: JsonAdapter<DailyReportCostStatus.RealtimeShift?> = moshi.adapter(DailyReportCostStatus.RealtimeShift::class.java, emptySet(), "realtimeShift")
    private val nullableManualInputAdapter: JsonAdapter<DailyReportCostStatus.ManualInput?> = moshi.adapter(DailyReportCostStatus.ManualInput::class.java, emptySet(), "manualInput")
    private val nullableAircardInfoAdapter: JsonAdapter<DailyReportCostStatus.AircardInfo?> = moshi.adapter(DailyReportCostStatus.AircardInfo::class.java, emptySet(), "aircardInfo")

    /**
     * Holds the defaults constructor, found on the first read that needs it and reused afterwards.
     * It is volatile so other threads see the stored value, and threads that race may each look it
     * up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DailyReportCostStatus>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DailyReportCostStatus").append(')')
    }

    /**
     * Each key's value overwrites its slot, so for a duplicate key the last value wins. A JSON
     * null for a non-null property fails at once with unexpectedNull, while an absent required key
     * fails only after the object is closed, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): DailyReportCostStatus {
        var akrCode: String? = null
        var storeName: String? = null
        var businessDate: LocalDate? = null
        var costs: List<DailyReportCostStatus.Cost>? = null
        var customItems: List<DailyReportCostStatus.CustomItem>? = null
        var isShiftUse: Boolean? = null
        var isLunchUse: Boolean? = null
        var isOutsideUse: Boolean? = null
        var realtimeShift: DailyReportCostStatus.RealtimeShift? = null
        var manualInput: DailyReportCostStatus.ManualInput? = null
        var aircardInfo: DailyReportCostStatus.AircardInfo? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so the next selectName starts at a fresh key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                }
                1 -> {
                    storeName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("storeName", "storeName", reader)
                }
                2 -> {
                    businessDate = localDateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("businessDate", "businessDate", reader)
                }
                3 -> {
                    costs = listOfCostAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("costs", "costs", reader)
                    // Bit 3 is the position of costs in the constructor's parameter list, and
                    // clearing it tells the defaults constructor to use the passed list instead of
                    // its default.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    customItems = listOfCustomItemAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("customItems", "customItems", reader)
                    // Bit 4 matches customItems, the fifth parameter.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isShiftUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isShiftUse", "isShiftUse", reader)
                }
                6 -> {
                    isLunchUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isLunchUse", "isLunchUse", reader)
                }
                7 -> {
                    isOutsideUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isOutsideUse", "isOutsideUse", reader)
                }
                8 -> {
                    realtimeShift = nullableRealtimeShiftAdapter.fromJson(reader)
                }
                9 -> {
                    manualInput = nullableManualInputAdapter.fromJson(reader)
                }
                10 -> {
                    aircardInfo = nullableAircardInfoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 3 and 4 cleared, so both lists were read. For example, with only
        // costs present the mask is -9 (bit 4 still set), this check fails, and the defaults
        // constructor supplies customItems. On this branch the casts of costs and customItems
        // cannot fail, since both were read and null values were already rejected.
        if (mask == -25) {
            // All defaulted properties were present, so the primary constructor can be used
            return DailyReportCostStatus(
                akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
                storeName = storeName ?: throw JsonUtil.missingProperty("storeName", "storeName", reader),
                businessDate = businessDate ?: throw JsonUtil.missingProperty("businessDate", "businessDate", reader),
                costs = costs as List<DailyReportCostStatus.Cost>,
                customItems = customItems as List<DailyReportCostStatus.CustomItem>,
                isShiftUse = isShiftUse ?: throw JsonUtil.missingProperty("isShiftUse", "isShiftUse", reader),
                isLunchUse = isLunchUse ?: throw JsonUtil.missingProperty("isLunchUse", "isLunchUse", reader),
                isOutsideUse = isOutsideUse ?: throw JsonUtil.missingProperty("isOutsideUse", "isOutsideUse", reader),
                realtimeShift = realtimeShift,
                manualInput = manualInput,
                aircardInfo = aircardInfo
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<DailyReportCostStatus> = this.constructorRef
            ?: DailyReportCostStatus::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                LocalDate::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                DailyReportCostStatus.RealtimeShift::class.java,
                DailyReportCostStatus.ManualInput::class.java,
                DailyReportCostStatus.AircardInfo::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter types given to getDeclaredConstructor. mask fills the
        // Int slot, where a set bit makes the constructor ignore that argument and use its
        // default, and the trailing null fills the marker slot. Set bits for parameters without a
        // default, such as bit 0 for akrCode, have no effect. Required properties are still
        // checked here, so a missing akrCode fails on this path too.
        return localConstructor.newInstance(
            akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            storeName ?: throw JsonUtil.missingProperty("storeName", "storeName", reader),
            businessDate ?: throw JsonUtil.missingProperty("businessDate", "businessDate", reader),
            costs,
            customItems,
            isShiftUse ?: throw JsonUtil.missingProperty("isShiftUse", "isShiftUse", reader),
            isLunchUse ?: throw JsonUtil.missingProperty("isLunchUse", "isLunchUse", reader),
            isOutsideUse ?: throw JsonUtil.missingProperty("isOutsideUse", "isOutsideUse", reader),
            realtimeShift,
            manualInput,
            aircardInfo,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportCostStatus?) {
        // Writing a null DailyReportCostStatus directly is refused, so callers that may pass null
        // need the adapter returned by nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All keys are written every time, in the same order as the options list. For the three
        // nullable properties, whether a null value appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("storeName")
        stringAdapter.toJson(writer, value_.storeName)
        writer.name("businessDate")
        localDateAdapter.toJson(writer, value_.businessDate)
        writer.name("costs")
        listOfCostAdapter.toJson(writer, value_.costs)
        writer.name("customItems")
        listOfCustomItemAdapter.toJson(writer, value_.customItems)
        writer.name("isShiftUse")
        booleanAdapter.toJson(writer, value_.isShiftUse)
        writer.name("isLunchUse")
        booleanAdapter.toJson(writer, value_.isLunchUse)
        writer.name("isOutsideUse")
        booleanAdapter.toJson(writer, value_.isOutsideUse)
        writer.name("realtimeShift")
        nullableRealtimeShiftAdapter.toJson(writer, value_.realtimeShift)
        writer.name("manualInput")
        nullableManualInputAdapter.toJson(writer, value_.manualInput)
        writer.name("aircardInfo")
        nullableAircardInfoAdapter.toJson(writer, value_.aircardInfo)
        writer.endObject()
    }
}
