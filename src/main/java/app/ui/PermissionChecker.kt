/*
 * Checks the permissions of a PermissionSpec, requests the missing ones and reports the outcome
 * through onResult. register must be called first: it creates the permission launcher on the
 * activity and stores the activity for later checks, and without it requireActivity and
 * requireLauncher throw. checkAndRequest reports true at once when nothing is missing; otherwise
 * it launches a request. When the request returns, onResult gets a fresh check of all permissions.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import logging.Logger

/**
 * 呼び出し側で定義した権限リストを確認し、必要に応じて権限リクエストを行うクラス
 */
class PermissionChecker(
    private val spec: PermissionSpec,
    private val onResult: (Boolean) -> Unit
) {

    /**
     * Null until register runs; the request launcher, the filter and the activity provider are all
     * set there.
     */
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var permissionFilter: ((String) -> Boolean)? = null
    private var activityProvider: (() -> Activity?)? = null

    private val requireLauncher get() = launcher
        ?: error("PermissionChecker: maybe not registered to activity or fragment. launcher is null.")

    /**
     * ActivityからPermissionCheckerを利用する準備をします。
     */
    fun register(activity: BaseActivity) {
        // The result map is ignored and allGranted re-checks the whole spec, so granting one of
        // two missing permissions still reports false.
        launcher = activity.registerForPermissions {
            onResult(allGranted())
        }
        permissionFilter = { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        activityProvider = {
            activity
        }
    }

    fun requireActivity(): Activity {
        return activityProvider?.invoke()
            ?: error("PermissionChecker: maybe not registered to activity or fragment. context is null.")
    }

    /**
     * 権限チェックを行い、必要な場合は権限リクエストを行い登録されているリスナー onResultへ結果を返す。
     */
    fun checkAndRequest() {
        val missing = getMissingPermissions()
        if (missing.isEmpty()) {
            onResult(true)
        } else {
            // Only the missing permissions are requested: a spec of CAMERA and RECORD_AUDIO with
            // CAMERA already granted launches just RECORD_AUDIO.
            requestPermissions(missing)
        }
    }

    fun allGranted(): Boolean = getMissingPermissions().isEmpty()

    fun getMissingPermissions(): List<String> {
        val missing = spec.findDenied(requireActivity())
        Logger.debug("PermissionChecker: missingPermissions=$missing")
        return missing
    }

    private fun requestPermissions(missing: List<String>) {
        requireLauncher.launch(missing.toTypedArray())
    }

    companion object
}
