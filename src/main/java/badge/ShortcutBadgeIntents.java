/*
 * Sends a badge intent as one explicit broadcast to each receiver the package manager resolves for
 * it. sendBadgeUpdate first tries a copy whose action is set to
 * me.leolin.shortcutbadger.BADGE_COUNT_UPDATE. If no receiver matches that copy, it retries with
 * the caller's intent unchanged, and a second failure propagates to the caller.
 */
package badge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public abstract class ShortcutBadgeIntents {

    public static final List getBadgeReceivers(Context context, Intent intent) {
        List receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Returns an empty list instead of null, so callers can check the size without a null
        // test.
        return receivers != null ? receivers : Collections.emptyList();
    }

    public static final void sendBadgeUpdate(Context context, Intent intent)
            throws ShortcutBadgeException {
        // A copy is used so the caller's intent keeps its original action for the fallback.
        Intent wrapped = new Intent(intent);
        wrapped.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");

        try {
            sendBroadcastToReceivers(context, wrapped);
        } catch (ShortcutBadgeException e) {
            sendBroadcastToReceivers(context, intent);
        }
    }

    public static final void sendBroadcastToReceivers(Context context,
                                                      Intent intent)
            throws ShortcutBadgeException {
        List receivers = getBadgeReceivers(context, intent);

        // When nothing resolves, this exception is what makes sendBadgeUpdate fall back to the
        // unmodified intent.
        if (receivers.size() == 0) {
            throw new ShortcutBadgeException("unable to resolve intent: " + intent.toString());
        }

        Iterator iterator = receivers.iterator();
        while (iterator.hasNext()) {
            ResolveInfo info = (ResolveInfo) iterator.next();
            // Each receiver gets its own copy, so the package set for one receiver does not carry
            // over to the next.
            Intent explicitIntent = new Intent(intent);

            if (info != null) {
                explicitIntent.setPackage(info.resolvePackageName);
                context.sendBroadcast(explicitIntent);
            }
        }
    }
}
