package app.ui.util

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates by [actionDirections] only while the current destination is [destinationId], so a
 * second tap that arrives after the first navigation is dropped instead of failing on the new
 * destination.
 */
fun NavController.performIfMatches(
    @IdRes destinationId: Int,
    actionDirections: NavDirections,
    options: NavOptions? = null,
) {
    if (currentDestination?.id != destinationId) return
    navigate(actionDirections, options)
}
