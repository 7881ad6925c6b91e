package jp.valnoria.logging

/**
 * 集計基盤 共通定義
 */
object MateLogColumn {
    /**
     * ユーザー識別子
     */
    const val PK = "alab_pk"

    /**
     * 体験ID
     */
    const val TK = "alab_tk"

    /**
     * 集計用アプリ名
     */
    const val APP_NAME = "alab_app_name"

    /**
     * デバイスのFCMトークン　トークン前半
     */
    const val FCM_TOKEN_FORMER = "alab_fcm_token_1"

    /**
     * デバイスのFCMトークン　トークン後半
     */
    const val FCM_TOKEN_LATTER = "alab_fcm_token_2"

    /**
     * ログセッションID
     */
    const val LOG_SESSION_ID = "alab_session_id"

    /**
     * 連動元ユーザーID
     */
    const val CLIENT_USER_ID = "alab_client_user_id"

    /**
     * アプリロガーバージョン
     */
    const val LOGGER_VERSION = "alab_log_ver"

    /**
     * ログセッション最初のログか判定するフラグ
     */
    const val IS_SESSION_FIRST_EVENT = "alab_session_first_event"

    /**
     * アクションコード
     */
    const val AKR_CODE = "alab_akr_code"

    /**
     * クリックした画面領域
     */
    const val VIEW_GROUP = "alab_view_group"

    /**
     * クリックした箇所
     */
    const val VIEW_NAME = "alab_view_name"

    /**
     * 画面、機能
     */
    const val FEATURE = "alab_feature"

    /**
     * ログを取得する挙動
     */
    const val FUNCTION = "alab_function"

    /**
     * イベント
     */
    const val EVENT = "alab_event"

    /**
     * 連動先に送る、アクションの詳細説明をまとめたJSON形式の情報
     */
    const val DESCRIPTION = "alab_description"

    /**
     * 連動先に送る、アクションの任意の詳細パラメータをまとめたJSON形式の情報
     */
    const val PARAMETERS = "alab_parameters"
}
