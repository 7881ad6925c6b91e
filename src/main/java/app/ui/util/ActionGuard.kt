/*
 * Lets a navigation action run only while the controller's current destination has the expected
 * id.
 */
package app.ui.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * 現在の状態の typeId が指定した値と一致するかを返す拡張
 */
public fun NavController.matchesActionType(typeId: Int): Boolean {
    return currentDestination?.id == typeId
}

/**
 * 現在の状態の typeId が指定した値と一致する場合のみ action を実行する拡張
 */
public fun NavController.performIfMatches(
    destinationId: Int,
    actionDirections: NavDirections,
    options: NavOptions? = null
) {
    // On a mismatch it returns silently, so nothing navigates or reports.
    if (!matchesActionType(destinationId)) return
    navigate(actionDirections, options)
}
