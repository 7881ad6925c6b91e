package jp.valnoria.logging

/**
 * 集計基盤 共通定義 Adjust専用
 */
object MateAdjustLogColumn {
    /**
     * adjust_deeplink ディープリンクオリジナルURL
     */
    const val ADJ_PATH = "alab_adj_path"

    /**
     * ディープリンク経由/Google Play経由判別フラグ
     */
    const val ADJ_FROM = "alab_adj_from"

    /**
     * adjust_deeplink トラッキングコード
     */
    const val ADJ_T = "alab_adj_t"

    /**
     * adjust_deeplink トラッカーのキャンペーン名
     */
    const val ADJ_CAMPAIGN = "alab_adj_campaign"

    /**
     * adjust_deeplink トラッカーの広告グループ名
     */
    const val ADJ_ADGROUP = "alab_adj_adgroup"

    /**
     * adjust_deeplink トラッカーの広告タイトル名
     */
    const val ADJ_CREATIVE = "alab_adj_creative"

    /**
     * adjust_deeplink 全てのパラメタを識別するラベル
     */
    const val ADJ_LABEL = "alab_adj_label"
}
