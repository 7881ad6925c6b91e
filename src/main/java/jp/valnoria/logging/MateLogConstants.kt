/*
 * Holds the app name and event name strings sent with events, the 100-character limit used to
 * split the FCM token, and the one-hour gap after which an event starts a new session.
 */
package jp.valnoria.logging

object MateLogConstants {
    const val APP_NAME = "cl-android"

    const val LOGIN_EVENT_NAME = "login"
    const val LOGOUT_EVENT_NAME = "logout"

    const val LOAD_EVENT_NAME = "load"
    const val PAGE_VIEW_EVENT_NAME = "page_view"
    const val TAP_EVENT_NAME = "tap"
    const val SETTING_EVENT_NAME = "setting"

    const val IMPRESSION_EVENT_NAME = "impression"
    const val SWIPE_EVENT_NAME = "swipe"
    const val SCROLL_EVENT_NAME = "scroll"

    internal const val PARAM_VALUE_MAX_LENGTH = 100

    /** 3600 -> 1時間 */
    const val SESSION_RETENTION_SECONDS_SINCE_LAST_LOG = 60 * 60
}
