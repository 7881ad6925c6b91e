/*
 * Holds a fixed array of permission names, lists those the context does not hold and builds a
 * PermissionChecker bound to this spec.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat

class PermissionSpec(private val permissions: Array<String>) {

    /**
     * Keeps the array order and yields an empty list for an empty array.
     */
    fun findDenied(context: Context): List<String> = permissions.filter { perm ->
        ContextCompat.checkSelfPermission(
            context, perm
        ) != PERMISSION_GRANTED
    }

    fun createChecker(
        onResult: (Boolean) -> Unit
    ): PermissionChecker {
        return PermissionChecker(
            spec = this,
            onResult = onResult
        )
    }
}
