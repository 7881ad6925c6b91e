/*
 * Enumerates shared log feature identifiers, each bound to a snake_case code string; the doc
 * comments name the UI area, such as alerts, header, footer, navigation or period selection.
 */
package jp.valnoria.logging

enum class CommonLogFeature(val code: String) {
    /**
     * アラート
     */
    Alert("alert"),

    /**
     * ブロッキングアラート
     */
    BlockingAlert("blocking_alert"),

    /**
     * ボタン
     */
    Button("button"),

    /**
     * エラー
     */
    Error("error"),

    /**
     * フッター
     */
    Footer("footer"),

    /**
     * ヘッダー
     */
    Header("header"),

    /**
     * アプリ内メッセージング
     */
    InAppMessaging("in_app_messaging"),

    /**
     * トップナビゲーション
     */
    NavigationTop("navigation_top"),

    /**
     * 期間選択
     */
    SelectPeriod("select_period")
}
