/*
 * Declares how a badge count is applied to a launcher component, which may throw
 * ShortcutBadgeException, and how a raw list of launchers is returned.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public interface LauncherBadgeAdapter {
    void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List getLaunchers();
}
