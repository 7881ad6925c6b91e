/*
 * Converts TargetSettingSaveState to and from a JSON object with Moshi. One adapter per property
 * type is built once from the Moshi instance when the adapter is constructed. fromJson matches
 * each key by its position in options, reads the value with that key's adapter, and then builds
 * the object. toJson writes the properties back in the same fixed order. Required non-null
 * properties throw when they are absent or null, and nullable ones stay null. selectedStore alone
 * falls back to its default, through a bit mask and a constructor found by reflection and cached
 * after its first use.
 */
package jp.valnoria.domain.interActivity.targetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.budgetSetting.StoreBudgetDaily
import jp.valnoria.domain.model.budgetSetting.StoreBudgetYearly

class TargetSettingSaveStateJsonAdapter(moshi: Moshi
) : JsonAdapter<TargetSettingSaveState>() {

    @Volatile
    private var constructorRef: Constructor<TargetSettingSaveState>? = null

    /**
     * The order matters: selectName returns the index of the matched name, and fromJson's when
     * branches 0 to 11 rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "screen", "startMonth", "selectableStores", "selectedStore", "storeBudgetYearly",
        "monthList", "previousMonth", "selectedMonth", "storeBudgetDaily", "monthBudgetFields",
        "holidays", "nationalHolidays"
    )

    private val targetSettingScreensAdapter: JsonAdapter<TargetSettingScreens> =
        moshi.adapter(TargetSettingScreens::class.java, emptySet(), "screen")

    /**
     * Built from the same YearMonth class as yearMonthAdapter, so only the Kotlin type differs.
     * fromJson enforces a non-null selectedMonth itself with an explicit throw.
     */
    private val nullableYearMonthAdapter: JsonAdapter<YearMonth?> =
        moshi.adapter(YearMonth::class.java, emptySet(), "startMonth")

    /**
     * Types.newParameterizedType describes a map from String to Store, so Moshi picks a map
     * adapter whose values go through the Store adapter.
     */
    private val mapOfStringStoreAdapter: JsonAdapter<Map<String, Store>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Store::class.java), emptySet(), "selectableStores")

    private val storeAdapter: JsonAdapter<Store> =
        moshi.adapter(Store::class.java, emptySet(), "selectedStore")

    private val nullableStoreBudgetYearlyAdapter: JsonAdapter<StoreBudgetYearly?> =
        moshi.adapter(StoreBudgetYearly::class.java, emptySet(), "storeBudgetYearly")

    private val listOfDetailsAdapter:
            JsonAdapter<List<StoreBudgetYearly.Details>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            StoreBudgetYearly.Details::class.java), emptySet(), "monthList")

    private val nullableDetailsAdapter: JsonAdapter<StoreBudgetYearly.Details?> =
        moshi.adapter(StoreBudgetYearly.Details::class.java, emptySet(), "previousMonth")

    private val yearMonthAdapter: JsonAdapter<YearMonth> =
        moshi.adapter(YearMonth::class.java, emptySet(), "selectedMonth")

    private val nullableStoreBudgetDailyAdapter: JsonAdapter<StoreBudgetDaily?> =
        moshi.adapter(StoreBudgetDaily::class.java, emptySet(), "storeBudgetDaily")

    private val listOfMonthBudgetFieldAdapter:
            JsonAdapter<List<MonthBudgetField>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            MonthBudgetField::class.java), emptySet(), "monthBudgetFields")

    /**
     * Used for both holidays and nationalHolidays, which share the element type.
     */
    private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            LocalDate::class.java), emptySet(), "holidays")

    /**
     * Returns a fixed label naming the target type; 44 is only the initial buffer capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TargetSettingSaveState").append(')')
    }

    /**
     * Reads one JSON object into a state. Each property starts as null so that an absent key can
     * be detected after the loop, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TargetSettingSaveState {
        var screen: TargetSettingScreens? = null
        // Bit i set means constructor parameter i takes its default. Starting at -1 sets every
        // bit. Only bit 3 is ever cleared, which is selectedStore, the fourth parameter, so -1 and
        // 0xfffffff7 give -9 once selectedStore has been read.
        var mask = -1
        var startMonth: YearMonth? = null
        var selectableStores: Map<String, Store>? = null
        var selectedStore: Store? = null
        var storeBudgetYearly: StoreBudgetYearly? = null
        var monthList: List<StoreBudgetYearly.Details>? = null
        var previousMonth: StoreBudgetYearly.Details? = null
        var selectedMonth: YearMonth? = null
        var storeBudgetDaily: StoreBudgetDaily? = null
        var monthBudgetFields: List<MonthBudgetField>? = null
        var holidays: List<LocalDate>? = null
        var nationalHolidays: List<LocalDate>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values, so extra fields in
            // the JSON are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a non-null property fails here with unexpectedNull.
                // This differs from the missingProperty error raised later when the key is absent.
                0 -> screen = targetSettingScreensAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "screen", "screen", reader
                    )

                // Nullable properties accept a JSON null and keep null; an absent key also leaves
                // them null.
                1 -> startMonth = nullableYearMonthAdapter.fromJson(reader)

                2 -> selectableStores = mapOfStringStoreAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "selectableStores", "selectableStores", reader
                    )

                3 -> {
                    // Bit 3 is cleared only after a non-null store has been read, so a null here
                    // throws before the mask changes.
                    selectedStore = storeAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "selectedStore", "selectedStore", reader
                        )
                    // selectedStore was given, so its default value is not used
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> storeBudgetYearly = nullableStoreBudgetYearlyAdapter.fromJson(reader)

                5 -> monthList = listOfDetailsAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "monthList", "monthList", reader
                    )

                6 -> previousMonth = nullableDetailsAdapter.fromJson(reader)

                7 -> selectedMonth = yearMonthAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "selectedMonth", "selectedMonth", reader
                    )

                8 -> storeBudgetDaily = nullableStoreBudgetDailyAdapter.fromJson(reader)

                9 -> monthBudgetFields = listOfMonthBudgetFieldAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "monthBudgetFields", "monthBudgetFields", reader
                    )

                10 -> holidays = listOfLocalDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "holidays", "holidays", reader
                    )

                // Uses the same adapter as holidays; the two lists are read independently.
                11 -> nationalHolidays = listOfLocalDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "nationalHolidays", "nationalHolidays", reader
                    )

            }
        }
        // Consumes the closing brace, so the reader sits after this object when the state is
        // returned or an error is raised.
        reader.endObject()

        // With every bit still set except bit 3, selectedStore was present, so the primary
        // constructor can be called directly without reflection.
        if (mask == 0xfffffff7.toInt()) {
            // The selectedStore cast cannot fail here, because mask only reaches this value after
            // a non-null store was read. Missing required properties still throw missingProperty.
            return TargetSettingSaveState(
                screen = screen ?: throw JsonUtil.missingProperty("screen", "screen", reader),
                startMonth = startMonth,
                selectableStores = selectableStores ?: throw JsonUtil.missingProperty(
                    "selectableStores", "selectableStores", reader
                ),
                selectedStore = selectedStore as Store,
                storeBudgetYearly = storeBudgetYearly,
                monthList = monthList ?: throw JsonUtil.missingProperty(
                    "monthList", "monthList", reader
                ),
                previousMonth = previousMonth,
                selectedMonth = selectedMonth ?: throw JsonUtil.missingProperty(
                    "selectedMonth", "selectedMonth", reader
                ),
                storeBudgetDaily = storeBudgetDaily,
                monthBudgetFields = monthBudgetFields ?: throw JsonUtil.missingProperty(
                    "monthBudgetFields", "monthBudgetFields", reader
                ),
                holidays = holidays ?: throw JsonUtil.missingProperty("holidays", "holidays", reader),
                nationalHolidays = nationalHolidays ?: throw JsonUtil.missingProperty(
                    "nationalHolidays", "nationalHolidays", reader
                )
            )
        }

        // selectedStore is missing: use the constructor that fills in default values
        val localConstructor: Constructor<TargetSettingSaveState> = this.constructorRef
            ?: TargetSettingSaveState::class.java.getDeclaredConstructor(
                TargetSettingScreens::class.java, YearMonth::class.java, Map::class.java,
                Store::class.java, StoreBudgetYearly::class.java, List::class.java,
                StoreBudgetYearly.Details::class.java, YearMonth::class.java,
                StoreBudgetDaily::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Kotlin's default-argument constructor takes the twelve values, then the mask, then a
        // marker passed as null. With bit 3 set, it ignores the null selectedStore and substitutes
        // defaultStore. The other set bits belong to parameters without defaults and have no
        // effect. Required properties throw missingProperty before the call is made.
        return localConstructor.newInstance(
            screen ?: throw JsonUtil.missingProperty("screen", "screen", reader),
            startMonth,
            selectableStores ?: throw JsonUtil.missingProperty(
                "selectableStores", "selectableStores", reader
            ),
            selectedStore,
            storeBudgetYearly,
            monthList ?: throw JsonUtil.missingProperty(
                "monthList", "monthList", reader
            ),
            previousMonth,
            selectedMonth ?: throw JsonUtil.missingProperty(
                "selectedMonth", "selectedMonth", reader
            ),
            storeBudgetDaily,
            monthBudgetFields ?: throw JsonUtil.missingProperty(
                "monthBudgetFields", "monthBudgetFields", reader
            ),
            holidays ?: throw JsonUtil.missingProperty("holidays", "holidays", reader),
            nationalHolidays ?: throw JsonUtil.missingProperty(
                "nationalHolidays", "nationalHolidays", reader
            ),
            mask,
            null
        )
    }

    /**
     * Writes every property under its fixed name in declaration order. Each value goes through the
     * adapter that fromJson uses for the same key, so the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: TargetSettingSaveState?) {
        // A null state cannot be written as an object; callers needing that must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("screen")
        targetSettingScreensAdapter.toJson(writer, value_.screen)

        writer.name("startMonth")
        // Null values are passed to their adapters, which either write a JSON null or drop the
        // name, depending on the writer's serializeNulls setting.
        nullableYearMonthAdapter.toJson(writer, value_.startMonth)

        writer.name("selectableStores")
        mapOfStringStoreAdapter.toJson(writer, value_.selectableStores)

        writer.name("selectedStore")
        // selectedStore is always written, even when it is defaultStore, so reading it back takes
        // the direct constructor path.
        storeAdapter.toJson(writer, value_.selectedStore)

        writer.name("storeBudgetYearly")
        nullableStoreBudgetYearlyAdapter.toJson(writer, value_.storeBudgetYearly)

        writer.name("monthList")
        listOfDetailsAdapter.toJson(writer, value_.monthList)

        writer.name("previousMonth")
        nullableDetailsAdapter.toJson(writer, value_.previousMonth)

        writer.name("selectedMonth")
        yearMonthAdapter.toJson(writer, value_.selectedMonth)

        writer.name("storeBudgetDaily")
        nullableStoreBudgetDailyAdapter.toJson(writer, value_.storeBudgetDaily)

        writer.name("monthBudgetFields")
        listOfMonthBudgetFieldAdapter.toJson(writer, value_.monthBudgetFields)

        writer.name("holidays")
        listOfLocalDateAdapter.toJson(writer, value_.holidays)

        writer.name("nationalHolidays")
        listOfLocalDateAdapter.toJson(writer, value_.nationalHolidays)

        // Closes the object after all twelve names have been written.
        writer.endObject()
    }
}
