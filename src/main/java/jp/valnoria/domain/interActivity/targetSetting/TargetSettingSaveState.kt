/*
 * Holds the target-setting screen's state as one JSON-serialisable value: the current screen, the
 * start and selected months, the stores to choose from and the chosen one, yearly and daily
 * budgets, month details, month budget fields and two holiday date lists.
 */
package jp.valnoria.domain.interActivity.targetSetting

import app.batch.createStore
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import jp.valnoria.domain.model.budgetSetting.StoreBudgetDaily
import jp.valnoria.domain.model.budgetSetting.StoreBudgetYearly

/**
 * Moshi builds this class's JSON adapter from the annotation. selectedStore is the only parameter
 * with a default, so it is the only non-null property that the JSON may leave out.
 */
@JsonClass(generateAdapter = true)
class TargetSettingSaveState(
    val screen: TargetSettingScreens,
    val startMonth: YearMonth?,

    val selectableStores: Map<String, Store>,
    val selectedStore: Store = defaultStore,

    val storeBudgetYearly: StoreBudgetYearly?,

    val monthList: List<StoreBudgetYearly.Details>,
    val previousMonth: StoreBudgetYearly.Details?,

    val selectedMonth: YearMonth,
    val storeBudgetDaily: StoreBudgetDaily?,

    val monthBudgetFields: List<MonthBudgetField>,
    val holidays: List<LocalDate>,
    val nationalHolidays: List<LocalDate>,
) {

    companion object {
        /**
         * Evaluated once, so every state built without an explicit selectedStore shares this same
         * Store object.
         */
        val defaultStore: Store = createStore("dummy", "??", StoreUsageType.LAST_MONTH)
    }

}
