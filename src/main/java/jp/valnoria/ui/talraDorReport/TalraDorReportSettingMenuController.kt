/*
 * Builds the menu rows for one category from the menu-list load state and the current selection.
 * On success, every menu gets a row with a selected flag and a divider, or a single no-content row
 * is shown when the list is empty. Failure gives an error row with a retry, and the empty or
 * loading state gives a progress row. A tap passes the clicked menu to onClickItem, and the caller
 * decides how the selection changes.
 */
package jp.valnoria.ui.talraDorReport

import android.content.Context
import app.collections.Result2 as Result
import app.ui.models.error
import app.ui.models.talraDorReportMenu
import app.ui.models.initialProgress
import app.ui.models.itemDivider
import app.ui.models.noContent
import com.airbnb.epoxy.Typed2EpoxyController
import talrador.report.TalraDorReportMenu
import talrador.report.TalraDorReportMenuList
import jp.valnoria.R
import logging.Logger

class TalraDorReportSettingMenuController(
    private val context: Context,
    private val onClickItem: (menu: TalraDorReportMenu) -> Unit,
    private val onErrorRetry: () -> Unit,
) : Typed2EpoxyController<Result<TalraDorReportMenuList>, List<TalraDorReportMenu>>() {

    override fun buildModels(
        menuListState: Result<TalraDorReportMenuList>,
        selectedMenuList: List<TalraDorReportMenu>,
    ) {
        when (menuListState) {
            is Result.Success -> {
                val menuList = menuListState.data
                // A successful but empty result is shown as no content, not as an error, with the
                // description filled in from the R.string.item text.
                if (menuList.menuList.isEmpty()) {
                    noContent {
                        id("no_content")
                        setDescription(
                            context.getString(
                                R.string.empty_list_description,
                                context.getString(R.string.item),
                            )
                        )
                    }
                } else {
                    menuList.menuList.forEachIndexed { i, menu ->
                        talraDorReportMenu {
                            // Position-based ids keep each build's ids unique, and the dividers
                            // use a parallel menu_divider_ prefix.
                            id("menu_$i")
                            menuName(menu.menuName)
                            isTempStop(menu.isTempStop)
                            // List.contains compares with equals, so a row is marked selected when
                            // an equal menu is in the selection, not only the same instance.
                            isSelected(selectedMenuList.contains(menu))
                            onClickMenuListener {
                                onClickItem(menu)
                            }
                        }
                        itemDivider {
                            id("menu_divider_$i")
                        }
                    }
                }
            }
            is Result.Failure -> {
                // The failure is only logged at debug level, and retry is delegated to
                // onErrorRetry.
                Logger.d(menuListState.exception, "failure")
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
