/*
 * Converts JSON objects to and from DailyReportCostStatus.ManualInput, which has ten nullable Long
 * properties (sales and visitor counts, split by lunch, dinner, outside and inside). fromJson
 * reads the properties in any order and records which ones were present in a bit mask. If all ten
 * were present, it calls the normal constructor. Otherwise it passes the mask to a
 * defaults-applying constructor, found by reflection and cached in constructorRef. toJson writes
 * all ten names in a fixed order.
 */
package jp.valnoria.domain.model.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class DailyReportCostStatus_ManualInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostStatus.ManualInput>() {
    /**
     * The order of these names fixes the index that selectName returns in fromJson; index n also
     * owns bit (1 shl n) in mask0, so "insideVisitorNum" at index 9 clears 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sales", "lunchSales",
        "dinnerSales", "outsideSales", "insideSales", "visitorNum", "lunchVisitorNum", "dinnerVisitorNum",
        "outsideVisitorNum", "insideVisitorNum")

    /**
     * All ten properties share this one adapter. It is requested for the boxed Long type, so a
     * JSON null reads back as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "sales")

    /**
     * Holds the defaults constructor after the first object that lacks some property. It is
     * volatile so a reference stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<DailyReportCostStatus.ManualInput>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DailyReportCostStatus.ManualInput)"

    override fun fromJson(reader: JsonReader): DailyReportCostStatus.ManualInput {
        var sales: Long? = null
        var lunchSales: Long? = null
        var dinnerSales: Long? = null
        var outsideSales: Long? = null
        var insideSales: Long? = null
        var visitorNum: Long? = null
        var lunchVisitorNum: Long? = null
        var dinnerVisitorNum: Long? = null
        var outsideVisitorNum: Long? = null
        var insideVisitorNum: Long? = null
        // Starts with every bit set; each property that is read clears its bit, and a bit left set
        // tells the defaults constructor to use that property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names get -1 and are skipped with their values. If a name appears twice, the
            // later value wins and its bit is simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null yields null rather
                    // than the property's default.
                    sales = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lunchSales = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    dinnerSales = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    outsideSales = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    insideSales = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    visitorNum = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lunchVisitorNum = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    dinnerVisitorNum = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    outsideVisitorNum = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    insideVisitorNum = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is the mask with its low ten bits cleared, meaning all ten names were seen.
        // For example, {"sales":1,"visitorNum":2} leaves 0xffffffde, which is not equal, so
        // control falls through to the defaults path.
        if (mask0 == 0xfffffc00.toInt()) {
            return DailyReportCostStatus.ManualInput(
                sales,
                lunchSales,
                dinnerSales,
                outsideSales,
                insideSales,
                visitorNum,
                lunchVisitorNum,
                dinnerVisitorNum,
                outsideVisitorNum,
                insideVisitorNum,
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        // If two threads find the cache empty at the same time, each may look up the constructor
        // and store an equivalent reference.
        if (constructor == null) {
            // The parameters are the ten boxed Longs, then the Int mask, then Kotlin's
            // default-constructor marker type.
            constructor = DailyReportCostStatus.ManualInput::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The mask passes which properties were absent (bits still set); the trailing null fills
        // the marker parameter.
        return constructor.newInstance(
            sales,
            lunchSales,
            dinnerSales,
            outsideSales,
            insideSales,
            visitorNum,
            lunchVisitorNum,
            dinnerVisitorNum,
            outsideVisitorNum,
            insideVisitorNum,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyReportCostStatus.ManualInput?) {
        if (value == null) {
            // A null value is rejected here; nullSafe() must wrap this adapter to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null. Whether the writer emits a null value
        // or drops the pair depends on its serializeNulls setting.
        writer.name("sales")
        nullableLongAdapter.toJson(writer, value.sales)
        writer.name("lunchSales")
        nullableLongAdapter.toJson(writer, value.lunchSales)
        writer.name("dinnerSales")
        nullableLongAdapter.toJson(writer, value.dinnerSales)
        writer.name("outsideSales")
        nullableLongAdapter.toJson(writer, value.outsideSales)
        writer.name("insideSales")
        nullableLongAdapter.toJson(writer, value.insideSales)
        writer.name("visitorNum")
        nullableLongAdapter.toJson(writer, value.visitorNum)
        writer.name("lunchVisitorNum")
        nullableLongAdapter.toJson(writer, value.lunchVisitorNum)
        writer.name("dinnerVisitorNum")
        nullableLongAdapter.toJson(writer, value.dinnerVisitorNum)
        writer.name("outsideVisitorNum")
        nullableLongAdapter.toJson(writer, value.outsideVisitorNum)
        writer.name("insideVisitorNum")
        nullableLongAdapter.toJson(writer, value.insideVisitorNum)
        writer.endObject()
    }
}
