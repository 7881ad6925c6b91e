/*
 * Sends tap analytics events for the account screen. Each event has viewName and feature set to
 * "account" and a function string taken from an AccountLogEvent constant. Most public functions
 * take a MateLogger and go through sendTapEvent, which wraps the values in a MateTapEvent.
 * logOpenConnectedServices instead calls the top-level mateLog with LogEventNames.Tap and needs no
 * logger.
 */
package jp.valnoria.ui.account

import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.logging.mateLog

object AccountLogger {

    // MateTapEvent に渡される names のバリューを定義しています.
    enum class AccountLogEvent(val eventName: String) {
        /**
         * The string sent is eventName, not the constant's name. For example,
         * OPEN_ASSIGNED_STORE_SETTING sends "open_assigned_store", so renaming a constant leaves
         * the logged value unchanged, while editing a string changes what analytics receives.
         */
        OPEN_INFORMATION_COMMON_SETTING("open_information_common_setting"),
        OPEN_INFORMATION_MATE_WEB("open_information_mate_web"),
        OPEN_COMMON_TERMS("open_common_terms"),
        OPEN_PRIVACY_POLICY("open_privacy_policy"),
        OPEN_ACCOUNT_DELETION("open_account_deletion"),
        OPEN_FOCUS_MENU_REPORT_SETTING("open_focus_menu_report_setting"),
        OPEN_FOCUS_MENU_REPORT_FAQ("open_focus_menu_report_faq"),
        OPEN_GUIDE("open_guide"),
        OPEN_CHAT("open_chat"),
        OPEN_SIMPLE_BUDGET_SETTING("open_simple_budget_setting"),
        TAX_SETTING("tax_setting"),
        SALES_DISASSEMBLE_SETTING("sales_disassemble_setting"),
        DAILY_REPORT_COST_SETTING("daily_report_cost_setting"),
        OPEN_DATA_IMPORT_SETTING("open_data_import_setting"),
        OPEN_ASSIGNED_STORE_SETTING("open_assigned_store"),
        OPEN_CONNECTED_SERVICES("open_connected_services")
    }

    /**
     * This private helper is shared by every function that takes a logger, so changing viewName or
     * feature here changes all of them. The exception is logOpenConnectedServices, which repeats
     * the two values itself.
     */
    private fun sendTapEvent(logger: MateLogger, event: AccountLogEvent) {
        logger.sendEvent(
            MateTapEvent(
                viewName = "account",
                feature = "account",
                function = event.eventName
            )
        )
    }

    /**
     * This takes no logger; the same three strings go to mateLog along with the Tap event name, so
     * keep them in step with sendTapEvent.
     */
    fun logOpenConnectedServices() {
        mateLog(
            viewName = "account",
            feature = "account",
            function = AccountLogEvent.OPEN_CONNECTED_SERVICES.eventName,
            event = LogEventNames.Tap
        )
    }

    fun logOpenDataImportSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_DATA_IMPORT_SETTING)
    }

    fun logSalesDisassembleSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.SALES_DISASSEMBLE_SETTING)
    }

    fun logTaxSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.TAX_SETTING)
    }

    fun logOpenInformationCommonSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_INFORMATION_COMMON_SETTING)
    }

    fun logOpenAccountDeletion(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_ACCOUNT_DELETION)
    }

    fun logOpenAssignedStoreSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_ASSIGNED_STORE_SETTING)
    }

    fun logOpenChat(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_CHAT)
    }

    fun logOpenCommonTerms(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_COMMON_TERMS)
    }

    fun logDailyReportCostSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.DAILY_REPORT_COST_SETTING)
    }

    /**
     * This function and logOpenTalraDorReportSetting below send the OPEN_FOCUS_MENU_REPORT
     * constants, so their logged names are "open_focus_menu_report_faq" and
     * "open_focus_menu_report_setting".
     */
    fun logOpenTalraDorReportFaq(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_FOCUS_MENU_REPORT_FAQ)
    }

    fun logOpenTalraDorReportSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_FOCUS_MENU_REPORT_SETTING)
    }

    fun logOpenGuide(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_GUIDE)
    }

    fun logOpenInformationMateWeb(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_INFORMATION_MATE_WEB)
    }

    fun logOpenPrivacyPolicy(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_PRIVACY_POLICY)
    }

    fun logOpenSimpleBudgetSetting(mateLogger: MateLogger) {
        sendTapEvent(mateLogger, AccountLogEvent.OPEN_SIMPLE_BUDGET_SETTING)
    }
}
