package navigation

import android.Manifest
import android.os.Build
import app.ui.PermissionSpec

/**
 * The notification permission the screens ask for. It exists from API 33; below that nothing is
 * asked and the checker reports granted at once.
 */
fun notificationPermissionRequester(): PermissionSpec = PermissionSpec(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf()
)
