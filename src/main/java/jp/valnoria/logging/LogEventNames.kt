/*
 * Enumerates event names, each bound to a snake_case code string.
 */
package jp.valnoria.logging

/**
 * Only the code string is passed on, for example by sendIamLiveEventThrottling, so the code, not
 * the constant name, is the logged value; IamLiveTalraDorReport's code does not match its name.
 */
enum class LogEventNames(val code: String) {
    /**
     * 自動選択
     */
    AutoSelect("auto_select"),

    /**
     * 読み込み
     */
    Load("load"),

    /**
     * タップ
     */
    Tap("tap"),

    /**
     * スワイプ
     */
    Swipe("swipe"),

    /**
     * 設定
     */
    Setting("setting"),

    /**
     * ログイン
     */
    Login("login"),

    /**
     *　ログアウト
     */
    Logout("logout"),

    /**
     * ページビュー
     */
    PageView("page_view"),

    /**
     * スクロール
     */
    Scroll("scroll"),

    /**
     * インプレッション
     */
    Impression("impression"),

    /**
     * アプリ内メッセージング送信アナウンス表示
     */
    IamLiveTransferAnnounce("iam_transfer_announce"),

    /**
     * アプリ内メッセージング フォーカスモード設定案内
     */
    IamLiveTalraDorReport("iam_focus_menu_report_setting_announce"),

    /**
     * アプリ内メッセージング 前日案内確認
     */
    IamTransferAnnounceCheckPrevDay("iam_transfer_announce_check_prev_day")
}
