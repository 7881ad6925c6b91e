/*
 * Turns a category-list load state and the current menu selection into the rows of a category
 * picker. On success, each category gets a row showing how many selected menus carry its category
 * id, followed by a divider, and one uncategorized row is then appended. Failure shows an error
 * row with a retry, and the empty or loading state shows a single progress row. Clicks go back
 * through the constructor callbacks and are not handled here.
 */
package jp.valnoria.ui.talraDorReport

import android.content.Context
import app.collections.Result2 as Result
import app.ui.models.error
import app.ui.models.talraDorReportCategory
import app.ui.models.initialProgress
import app.ui.models.itemDivider
import com.airbnb.epoxy.Typed2EpoxyController
import talrador.report.TalraDorReportCategoryList
import talrador.report.TalraDorReportMenu
import jp.valnoria.R
import logging.Logger

class TalraDorReportSettingCategoryController(
    private val context: Context,
    private val onClickCategory: (categoryId: String?, categoryName: String?) -> Unit,
    private val onErrorRetry: () -> Unit,
) : Typed2EpoxyController<Result<TalraDorReportCategoryList>, List<TalraDorReportMenu>>() {

    override fun buildModels(
        categoryListState: Result<TalraDorReportCategoryList>,
        selectedMenuList: List<TalraDorReportMenu>,
    ) {
        when (categoryListState) {
            is Result.Success -> {
                // Counts are found by matching categoryId against every selected menu. With
                // selected ids [A, A, null] and categories A and B, row A shows 2, row B gets 0
                // with its count hidden, and the null entry is counted only by the uncategorized
                // row below.
                categoryListState.data.categoryList.forEachIndexed { i, category ->
                    val menuNum = selectedMenuList.filter { it.categoryId == category.categoryId }

                    talraDorReportCategory {
                        // Ids follow the list position, not the category, so each build's ids stay
                        // unique.
                        id("category_$i")
                        categoryName(category.categoryName)
                        menuNum(menuNum.size.toString())
                        // A count of zero hides the number instead of showing 0.
                        isVisibleMenuNum(menuNum.isNotEmpty())
                        isTempStop(category.isTempStop)
                        listener {
                            onClickCategory(category.categoryId, category.categoryName)
                        }
                    }

                    itemDivider {
                        id("category_divider_$i")
                    }
                }

                // Selected menus that belong to no category
                val unCategorized = selectedMenuList.filter { it.categoryId == null }

                // This row is appended on every success, even when the category list is empty or
                // every selected menu has a category.
                talraDorReportCategory {
                    id("un_categorized")
                    categoryName(context.getString(R.string.setting_page_category_un_categorized))
                    menuNum(unCategorized.size.toString())
                    isVisibleMenuNum(unCategorized.isNotEmpty())
                    isTempStop(false)
                    listener {
                        // Null id and null name mark this click as the uncategorized bucket for
                        // the callback.
                        onClickCategory(null, null)
                    }
                }

                itemDivider {
                    id("category_divider_last")
                }
            }
            is Result.Failure -> {
                // The exception is only logged at debug level, and the user sees the generic load
                // error.
                Logger.d(categoryListState.exception, "failure")
                error {
                    id("error")
                    setTitle(context.getString(R.string.error_message_load_page))
                    setListener { onErrorRetry() }
                }
            }
            is Result.Empty, is Result.Loading -> {
                initialProgress {
                    id("initial_progress")
                }
            }
        }
    }
}
