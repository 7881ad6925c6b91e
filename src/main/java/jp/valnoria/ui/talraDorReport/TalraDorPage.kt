package jp.valnoria.ui.talraDorReport

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.valnoria.R

/**
 * The pages of the focus-menu settings graph, by destination id: toolbar title, navigation icon and
 * whether the toolbar Save shows. A null title lets the activity use the "categoryName" argument.
 */
enum class TalraDorPage(
    val destinationId: Int,
    @StringRes val titleRes: Int?,
    val navigationIcon: ((Context) -> Int)?,
    val hasSubmit: Boolean,
) {
    STORE_LIST(R.id.focus_menu_report_setting_store_list_fragment, R.string.store_select_title, { R.drawable.ic_action_close }, false),
    TOP(R.id.talraDorReportSettingTopFragment, R.string.focus_menu_report_title, { R.drawable.ic_arrow_back }, true),
    CATEGORY(R.id.category, R.string.focus_menu_report_title, { R.drawable.ic_arrow_back }, false),
    MENU(R.id.menu, null, { R.drawable.ic_arrow_back }, false);

    companion object {
        val pages: Map<Int, TalraDorPage> = entries.associateBy { it.destinationId }
    }
}
