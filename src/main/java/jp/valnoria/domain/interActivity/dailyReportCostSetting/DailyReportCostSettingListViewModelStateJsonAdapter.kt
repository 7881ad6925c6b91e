/*
 * Reads and writes DailyReportCostSettingListViewModelState as a JSON object with the keys
 * costItems, assignedStores and isAnyAllowedCard, and hands each value to the Moshi adapter for
 * its type. While reading, fromJson clears one bit of a mask for each key it meets, and the mask
 * then picks the constructor. When every key was present it uses the plain constructor; otherwise
 * it uses a constructor that takes the mask, so that Kotlin fills each absent parameter with its
 * declared default. That constructor is looked up once by reflection and kept in constructorRef
 * for later reads.
 */
package jp.valnoria.domain.interActivity.dailyReportCostSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem
import java.lang.reflect.Constructor

internal class DailyReportCostSettingListViewModelStateJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DailyReportCostSettingListViewModelState>() {
    /**
     * selectName returns the position of a name in this list (0 costItems, 1 assignedStores, 2
     * isAnyAllowedCard) or -1 for any other name, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("costItems", "assignedStores",
            "isAnyAllowedCard")

    private val nullableListOfDailyReportCostItemAdapter: JsonAdapter<List<DailyReportCostItem>?> =
            moshi.adapter<List<DailyReportCostItem>?>(Types.newParameterizedType(List::class.java, DailyReportCostItem::class.java), emptySet(), "costItems")

    private val listOfStoreAdapter: JsonAdapter<List<Store>> =
            moshi.adapter<List<Store>>(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(), "assignedStores")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isAnyAllowedCard")

    /**
     * Volatile so that a constructor found on one thread is seen by the others; two threads racing
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DailyReportCostSettingListViewModelState>? = null

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("DailyReportCostSettingListViewModelState").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyReportCostSettingListViewModelState {
        var costItems: List<DailyReportCostItem>? = null
        var assignedStores: List<Store>? = null
        var isAnyAllowedCard: Boolean? = false
        // Starts with all bits set; bits 0, 1 and 2 stand for costItems, assignedStores and
        // isAnyAllowedCard and are cleared as each key is read, so a bit still set means that
        // parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName left the unknown name unread, so both the name and its value must
                    // be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    costItems = nullableListOfDailyReportCostItemAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // Unlike costItems, an explicit JSON null is rejected here because the
                    // property type is not nullable; a repeated key simply overwrites the earlier
                    // value.
                    assignedStores = listOfStoreAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("assignedStores", "assignedStores", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isAnyAllowedCard = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("isAnyAllowedCard", "isAnyAllowedCard", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, meaning all three keys were read and the values
        // can go to the plain constructor; the casts hold because a cleared bit means the variable
        // was assigned.
        if (mask0 == -8) {
            return DailyReportCostSettingListViewModelState(
                    costItems = costItems,
                    assignedStores = assignedStores as List<Store>,
                    isAnyAllowedCard = isAnyAllowedCard as Boolean
            )
        } else {
            // Example: the JSON {"costItems":[]} leaves mask0 = -2, so bits 1 and 2 stay set and
            // the constructor uses emptyList() and false in place of the passed null and false;
            // the trailing null fills the marker parameter.
            val localConstructor: Constructor<DailyReportCostSettingListViewModelState> =
                    this.constructorRef ?: DailyReportCostSettingListViewModelState::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    costItems,
                    assignedStores,
                    isAnyAllowedCard,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DailyReportCostSettingListViewModelState?) {
        // A null value is refused; it has to be written through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written every time, in the same order as options; costItems goes
        // through the nullable adapter, so a null list is handled there.
        writer.name("costItems")
        nullableListOfDailyReportCostItemAdapter.toJson(writer, value.costItems)
        writer.name("assignedStores")
        listOfStoreAdapter.toJson(writer, value.assignedStores)
        writer.name("isAnyAllowedCard")
        booleanAdapter.toJson(writer, value.isAnyAllowedCard)
        writer.endObject()
    }
}
