/*
 * Enumerates shared log function identifiers, each bound to a snake_case code for actions such as
 * back, close, submit or opening tooltips.
 */
package jp.valnoria.logging

/**
 * Some codes, such as button, swipe and impression, also appear in CommonLogFeature or
 * LogEventNames, so the string alone does not identify which enum it came from.
 */
enum class CommonLogFunction(val code: String) {
    /**
     * 戻る
     */
    Back("back"),

    /**
     * ボタン
     */
    Button("button"),

    /**
     * キャンセル
     */
    Cancel("cancel"),

    /**
     * 閉じる
     */
    Close("close"),

    /**
     * Xボタン
     */
    CloseButton("close_button"),

    /**
     * 次へ
     */
    Continue("continue"),

    /**
     * 表示（インプレッション
     */
    Impression("impression"),

    /**
     * ページを開く
     */
    Open("open"),

    /**
     * 期間選択を開く
     */
    OpenSelectPeriod("open_select_period"),

    /**
     * ツールチップを開く
     */
    OpenTooltip("open_tooltip"),

    /**
     * ツールチップからページを開く
     */
    OpenTooltipLink("open_tooltip_link"),

    /**
     * ラジオボタン選択
     */
    RadioButtonSelect("radio_button_select"),

    /**
     * 送信
     */
    Submit("submit"),

    /**
     * スワイプ
     */
    Swipe("swipe"),
}
