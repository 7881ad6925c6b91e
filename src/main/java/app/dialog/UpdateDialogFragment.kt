/*
 * Decides whether to show an app update prompt, then shows it, opening the store when the positive
 * button is pressed. showIfNeeded takes the settings from a developer override when one is enabled
 * and parses, otherwise from remote config. It shows nothing at level NONE. At NORMAL it passes
 * the message and the suggested version name, and at FORCE the message only. An empty
 * updateOptionalVersion means no negative button and no cancelling. Declining or cancelling saves
 * that version name to AppPrefs.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.R
import app.base.BaseDialogFragment
import app.bundle.fragmentArgument
import app.collections.VersionName
import app.config.RemoteConfig
import app.galridor.GalriDorPrefs
import logging.AppLog
import app.logging.Logger
import app.ui.util.addFragmentByTag
import app.ui.util.applyArguments
import app.ui.util.set
import app.update.UpdateConfig
import jp.valnoria.infrastructure.preferences.AppPrefs

class UpdateDialogFragment : BaseDialogFragment() {
    private val message: String by fragmentArgument()
    private val updateOptionalVersion: String by fragmentArgument(default = "")

    /**
     * The positive button is given its own click listener here, after the dialog exists. This
     * bypasses AlertDialog's automatic dismiss, so the prompt stays open after the store is
     * launched. The cast relies on onCreateDialog returning an AlertDialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            openStore()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        saveUpdateVersion(updateOptionalVersion)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only NORMAL supplies a version; FORCE leaves the default "", so a forced prompt has no
        // negative button and isCancelable is false.
        val showNegativeButton = updateOptionalVersion.isNotEmpty()
        return AlertDialog.Builder(requireActivity()).also {
            // Turns a literal backslash followed by n in the message text into a real line break,
            // so "A\nB" as two typed characters shows as two lines.
            it.setMessage(message.replace("\\n", "\n"))
            // A null listener here; the real handler is attached in onStart.
            it.setPositiveButton(R.string.dialog_update_positive_button, null)
            if (showNegativeButton) {
                it.setNegativeButton(getString(R.string.dialog_negative)) { di, i ->
                    saveUpdateVersion(updateOptionalVersion)
                    dismiss()
                }
            }
        }.create().also {
            it.setCanceledOnTouchOutside(false)
            isCancelable = showNegativeButton
        }
    }

    private fun saveUpdateVersion(updateVersion: String) {
        AppPrefs.previousUpdateVersion = updateVersion
    }

    /**
     * Tries the store app link first, then the web page. The first startActivity that does not
     * throw returns at once. Each failure is logged and the next intent is tried, and the toast
     * below appears only when both fail.
     */
    private fun openStore() {
        arrayOf<Intent>(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")).addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
            ),
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")),
        ).forEach {
            try {
                startActivity(it)
                return
            } catch (e: Throwable) {
                Logger.error(e)
            }
        }
        // ストアアプリもWebも開けなかった場合
        Toast.makeText(requireContext(), getString(R.string.toast_cannot_open_app_store), Toast.LENGTH_LONG).show()
    }

    companion object {
        val tag: String = UpdateDialogFragment::class.java.simpleName

        /**
         * アプリバージョン更新ダイアログの表示判定
         *
         * @param context Context
         * @param remoteConfig RemoteConfig
         */
        fun FragmentManager.showIfNeeded(context: Context, remoteConfig: RemoteConfig) {
            // 既に表示されている場合は、1つだけ表示する
            if (findFragmentByTag(tag) != null) return
            // 開発者設定の上書き値、なければ通常の設定値
            val updateConfig = loadConfigOverride(context) ?: UpdateConfig.fromRemoteConfig(remoteConfig)
            val targetVersion = VersionName.parseOrDefault("5.66.0")
            when (updateConfig.level(targetVersion)) {
                UpdateConfig.Level.NONE -> {}
                UpdateConfig.Level.NORMAL -> {
                    val fragment = UpdateDialogFragment().applyArguments {
                        this[UpdateDialogFragment::message] = updateConfig.message
                        this[UpdateDialogFragment::updateOptionalVersion] = updateConfig.suggest.name
                    }
                    fragment.addFragmentByTag(this, tag)
                }
                UpdateConfig.Level.FORCE -> {
                    val fragment = UpdateDialogFragment().applyArguments {
                        this[UpdateDialogFragment::message] = updateConfig.message
                    }
                    fragment.addFragmentByTag(this, tag)
                }
            }
        }

        private fun loadConfigOverride(context: Context): UpdateConfig? {
            val galriDor = GalriDorPrefs(context)
            // Comparing with true treats a missing value the same as false.
            if (galriDor.getBoolean("updateConfigOverrideEnabled") == true) {
                try {
                    val versionCondForce = VersionName.parse(galriDor.getString("updateConfigOverrideVersionForce"), "updateConfigOverrideVersionForce")
                    val versionCondSuggest = VersionName.parse(galriDor.getString("updateConfigOverrideVersionSuggest"), "updateConfigOverrideVersionSuggest")
                    // A missing message throws IllegalStateException, which the catch below logs,
                    // so the method returns null and the remote config is used instead.
                    val message = galriDor.getString("updateConfigOverrideMessage") ?: error("メッセージが空です")
                    return UpdateConfig(versionCondForce, versionCondSuggest, message)
                } catch (e: Throwable) {
                    // Any parse failure of either version or the message ends up here, leaving the
                    // override ignored rather than crashing.
                    AppLog.get().warn(e, "overrideVersionConfig: parse error.")
                }
            }
            return null
        }
    }
}
