/*
 * Picks the first screen from login state and stored user flags, and opens it through a
 * ScreenNavigator taken from Koin.
 */
package app.auth

import android.app.Activity
import app.domain.koin
import jp.valnoria.infrastructure.preferences.UserInfoPrefs

fun resolveStartScreen(
    loggedIn: Boolean = isLoggedIn(),
    altaRoRequired: Boolean = UserInfoPrefs.altaRoSetupRequired,
    hasStore: Boolean = UserInfoPrefs.isRegistrationCompleted,
): StartDestination = when {
    // Checks run in order, so a logged-out user gets Login even when the setup or registration
    // flags are set.
    !loggedIn -> StartDestination.Login
    altaRoRequired -> StartDestination.AltaRo
    // ログイン済みで登録が完了していない場合は NoStore 画面を表示する
    !hasStore -> StartDestination.NoStore
    else -> StartDestination.Main
}

fun isLoggedIn(): Boolean {
    val clientUserId = UserInfoPrefs.clientUserId
    return !clientUserId.isBlank()
}

fun Activity.launchInitialScreen(
    initialScreen: StartDestination,
) {
    val screenNavigator = koin.get<ScreenNavigator>()
    screenNavigator.navigate(this, initialScreen)
}
