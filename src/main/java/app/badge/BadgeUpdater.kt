package app.badge

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

/** The launcher icon's unread badge (ShortcutBadger); 0 removes it. */
object BadgeUpdater {
    fun update(context: Context, count: Int) {
        // Launchers without badge support make applyCount return false; nothing else is done.
        ShortcutBadger.applyCount(context, count)
    }
}
