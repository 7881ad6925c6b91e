/*
 * Handles the logout dialog by calling logout on the repository from the service locator on the
 * main thread and awaiting it, logging and recording any failure, then dismissing the dialog and
 * opening the login screen even when logout fails.
 */
package jp.valnoria.di.koin

import android.app.Activity
import android.app.Dialog

import app.domain.AuthRepository

import dialog.LogoutDialogHandler

import jp.valnoria.ui.login.LoginActivity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

import app.domain.ServiceLocator

import app.boxing.dismissSafely

public class ForcedLogoutHandler : LogoutDialogHandler {

    override suspend fun handle(activity: Activity, dialog: Dialog) {
        try {
            withContext(Dispatchers.Main) {
                ServiceLocator.koin.get<AuthRepository>().logout().await()
            }
        } catch (ex: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops here rather than dismissing
            // the dialog and navigating.
            if (ex is CancellationException) throw ex
            ServiceLocator.logcat.e(ex)
            ServiceLocator.crashRecorder.recordException(ex)
        }

        dialog.dismissSafely()

        LoginActivity.start(activity)
    }
}
