package app.analytics

import jp.valnoria.logging.MateLogoutEvent
import jp.valnoria.ui.mainnavigation.MainNavigationActivity

/**
 * Logout log of the main screen, sent when the session ends (logout finished or a session error),
 * with the tab shown at that moment.
 */
fun logLogout(activity: MainNavigationActivity) {
    activity.mateLogger.sendEvent(MateLogoutEvent(viewName = activity.currentTab.reportDestination.value))
}
