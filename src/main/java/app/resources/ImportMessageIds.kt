/*
 * Each property holds a plain Int id read from R.string when the object is first used. Changing a
 * string's text needs only the resource file, but renaming or removing a resource means changing
 * this object too.
 */
package app.resources

import jp.valnoria.R

/**
 * String resource ids of the daily sales data import setting screens and of the auto setting
 * change dialog.
 */
object ImportMessageIds {
    /**
     * These are resource ids, not text; a screen must resolve them, for example with getString,
     * before showing them.
     */
    val importMessage = R.string.data_import_message
    val detailSectionTitle = R.string.data_import_detail_section_title
    val regiHint = R.string.data_import_regi_hint
    val salesManualInputHint = R.string.data_import_sales_manual_input_hint
    val cashlessHint = R.string.data_import_cashless_hint
    /**
     * The labels, titles and messages below come in the same regi, sales manual input and cashless
     * forms as the hints above.
     */
    val regiLabel = R.string.data_import_regi_label
    val salesManualInputLabel = R.string.data_import_sales_manual_input_label
    val salesManualInputCashlessLabel = R.string.data_import_sales_manual_input_cashless_label
    val cashlessLabel = R.string.data_import_cashless_label
    val salesManualInputCashlessTitle = R.string.data_import_sales_manual_input_cashless_title
    val salesManualInputSalesTitle = R.string.data_import_sales_manual_input_sales_title
    val cashlessTitle = R.string.data_import_cashless_title
    val salesManualInputBothMessage = R.string.data_import_sales_manual_input_both_message
    val salesManualInputImportMessage = R.string.data_import_sales_manual_input_import_message
    val salesManualInputManualMessage = R.string.data_import_sales_manual_input_manual_message
    val cashlessImportMessage = R.string.data_import_cashless_import_message
    val cashlessMessage = R.string.data_import_cashless_message
    /**
     * These strings are for the auto setting change dialog, which describes the setting before and
     * after the change.
     */
    val autoSettingChangeTitle = R.string.data_import_auto_setting_change_title
    val autoSettingChangeNote = R.string.data_import_auto_setting_change_note
    val beforeChangeDescription = R.string.data_import_before_change_description
    val afterChangeDescription = R.string.data_import_after_change_description
}
