/*
 * Maps the category string carried by a push payload to an enum entry and, through
 * notificationType, to a deep-link destination; byValue is the lookup that PushPayload uses when
 * it is constructed.
 */
package jp.valnoria.infrastructure.push

import app.deeplink3.DeepLinkParams

/**
 * プッシュ通知の種類を定義します。
 *
 * notificationType を通してDeepLinkパラメータが決定します。値が null のときは、プッシュ通知からディープリンクを生成しません。
 */
enum class PushCategory(
    val value: String,
    val notificationType: DeepLinkParams.DeepLinkTarget?
) {
    Announce("announce", DeepLinkParams.DeepLinkTarget.Announce),
    /**
     * BatchUpdated and ChannelTalk have a null target, so payloads in these categories resolve to
     * an entry but never produce a deep link.
     */
    BatchUpdated("batch_updated", null),
    ChannelTalk("channel_talk", null),
    DailyReportAction("daily_note_report_action", DeepLinkParams.DeepLinkTarget.DailyReportAction),
    DailyReportCreated("daily_note_report_individual", DeepLinkParams.DeepLinkTarget.DailyReportCreated),
    TalraDorReport("focus_menu_report", DeepLinkParams.DeepLinkTarget.TalraDorReport),
    MonthlyReport("monthly_report", DeepLinkParams.DeepLinkTarget.MonthlyReport),
    Transfer("transfer", DeepLinkParams.DeepLinkTarget.TransferMaster),
    WeeklyReport("weekly_report", DeepLinkParams.DeepLinkTarget.WeeklyReport),
    YearlyReport("yearly_report", DeepLinkParams.DeepLinkTarget.YearlyReport),
    ;

    /**
     * byValue is keyed on value, not on the entry name, so the raw payload string such as
     * "daily_note_report_action" is what matches; an unknown string gives null.
     */
    companion object {

        /**
         * プッシュ通知のペイロードから渡される category 値から、オブジェクトを検索できます。
         */
        val byValue: Map<String, PushCategory> = entries.associateBy { it.value }

    }

}
