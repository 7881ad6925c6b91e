package app.ui.util

import app.action.ActionCallback
import app.action.ActionTarget
import app.action.ActionType

/**
 * 現在の状態の typeId が指定した値と一致するかを返す拡張
 */
public fun ActionTarget.matchesActionType(typeId: Int): Boolean {
    return currentState?.typeId == typeId
}

/**
 * 現在の状態の typeId が指定した値と一致する場合のみ action を実行する拡張
 */
public fun ActionTarget.performIfMatches(
    typeId: Int,
    action: ActionType,
    callback: ActionCallback? = null
) {
    // A null current state never matches, so nothing is performed and the callback is never
    // invoked.
    if (!matchesActionType(typeId)) return
    perform(action, callback)
}
