/*
 * Builds one clickable row per year-month, labelled with its Japanese-format text and given an id
 * from toString; tapping a row passes that month to the callback supplied by the activity.
 */
package jp.valnoria.ui.selectYearMonth

import com.airbnb.epoxy.TypedEpoxyController
import app.ui.models.SelectYearMonthItemBindingModel
import app.boxing.formatJapaneseYearMonth
import java.time.YearMonth

class SelectYearMonthController(private val onClickItem: (YearMonth) -> Unit) : TypedEpoxyController<List<YearMonth>>() {
    override fun buildModels(selectableDates: List<YearMonth>) {
        selectableDates.forEach {
            add(
                SelectYearMonthItemBindingModel()
                    .setStoreName(it.formatJapaneseYearMonth())
                    .setIdSequence(it.toString())
                    .setClickListener { _ ->
                        onClickItem(it)
                    }
            )
        }
    }
}
