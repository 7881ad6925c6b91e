/*
 * Wraps the Channel IO SDK in one process-wide object. `initialize` registers the SDK and attaches
 * a listener that pushes badge counts into a StateFlow. `boot` signs the member in and maps the
 * SDK status onto `BootResult`. `openMessenger` either refreshes the user profile and reshows the
 * messenger when already booted, or boots first and shows it only on success. Each boot attempt,
 * including one stopped early for a missing hash, is sent to the given `MateLogger`.
 */
package app.channel

import android.app.Activity
import android.app.Application
import app.domain.AuthKey
import com.zoyi.channel.plugin.android.ChannelIO
import com.zoyi.channel.plugin.android.open.config.BootConfig
import com.zoyi.channel.plugin.android.open.enumerate.BootStatus
import com.zoyi.channel.plugin.android.open.listener.ChannelPluginListener
import com.zoyi.channel.plugin.android.open.model.PopupData
import com.zoyi.channel.plugin.android.open.model.UserData
import com.zoyi.channel.plugin.android.open.option.Language
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.MateLoadEvent
import jp.valnoria.logging.MateLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import log.Logger
import util.maskAllButLast

object ChannelManager {
    private const val PLUGING_KEY = "YOUR_CHANNEL_IO_PLUGIN_KEY"

    data class BadgeStatus(
        val unread: Int,
        val alert: Int
    )

    /**
     * Null means no two-argument badge callback has arrived yet, so collectors should read it as
     * unknown, not as zero.
     */
    private val badgeState = MutableStateFlow<BadgeStatus?>(null)
    val badgeFlow = badgeState.asStateFlow()

    private val listener = object : ChannelPluginListener {
        override fun onPopupDataReceived(popup: PopupData?) {
            // Not used
        }

        override fun onShowMessenger() {
            // Not used
        }

        override fun onHideMessenger() {
            // Not used
        }

        override fun onUrlClicked(url: String?): Boolean = false

        override fun onPushNotificationClicked(param: String?): Boolean = false

        override fun onBadgeChanged(unread: Int) {
            // Not used
        }

        /**
         * Only this overload feeds the flow. Because `BadgeStatus` is a data class and StateFlow
         * skips equal values, a repeated pair such as (3, 1) emits nothing new.
         */
        override fun onBadgeChanged(unread: Int, alert: Int) {
            badgeState.value = BadgeStatus(unread, alert)
        }

        override fun onFollowUpChanged(followUp: MutableMap<Any?, Any?>?) {
            // Not used
        }

        override fun onChatCreated(chatId: String?) {
            // Not used
        }
    }

    fun initialize(application: Application) {
        Logger.d("setup.")
        ChannelIO.initialize(application)
        ChannelIO.setListener(listener)
    }

    /**
     * Both branches return Unit. On the already-booted path `bootListener` is never invoked, so
     * callers only hear a result when a boot actually runs.
     */
    fun openMessenger(
        pageName: String,
        activity: Activity,
        logger: MateLogger,
        bootListener: ((BootResult) -> Unit)?
    ) = if (ChannelIO.isBooted()) {
        updateUser(pageName)
        restartMessenger(activity)
    } else {
        // Routing through `handleBootResult` opens the messenger only on SUCCESS, while still
        // passing every outcome to the caller's listener.
        boot(pageName = pageName, logger = logger) { bootStatus ->
            handleBootResult(activity, bootListener, bootStatus)
        }
    }

    fun shutdown() = ChannelIO.shutdown()

    fun boot(
        pageName: String,
        logger: MateLogger,
        listener: ((BootResult) -> Unit)? = null
    ) {
        val clientUserIdHash = AuthKey.ClientUserIdHash.getString()
        // Without a hash the SDK is not called at all. The result is logged with an empty hash,
        // and the listener is invoked synchronously before returning.
        if (clientUserIdHash == null) {
            val result = BootResult.UNDEFINED_HASH
            logBootEvent(logger, result, UserInfoPrefs.clientUserId, "")
            listener?.invoke(result)
            return
        }
        ChannelIO.boot(
            BootConfig.create(PLUGING_KEY).apply {
                setMemberHash(clientUserIdHash)
                setMemberId(UserInfoPrefs.clientUserId)
            }
        ) { bootStatus, user ->
            val bootResult = when (bootStatus) {
                BootStatus.SUCCESS -> {
                    // The profile update runs before the listener fires, so the page name and
                    // language are sent before `handleBootResult` shows the messenger.
                    updateUser(pageName)
                    BootResult.SUCCESS
                }
                BootStatus.ACCESS_DENIED -> BootResult.ACCESS_DENIED
                BootStatus.NETWORK_TIMEOUT -> BootResult.NETWORK_TIMEOUT
                else -> BootResult.OTHERS
            }
            // The client user id is read from prefs again at callback time, not captured when
            // `boot` was called.
            logBootEvent(logger, bootResult, UserInfoPrefs.clientUserId, clientUserIdHash)
            listener?.invoke(bootResult)
        }
    }

    fun logFetchUserInfo(
        logger: MateLogger,
        clientUserId: String,
        params: String?
    ) {
        logger.sendEvent(
            MateLoadEvent(
                viewName = "",
                feature = "channel_io",
                function = LogEvent.FETCH_USER_INFO.value,
                description = mapOf("result" to LogResult.RESPONSE.value),
                parameters = buildMap {
                    put(LogParam.CLIENT_USER_ID.value, clientUserId)
                    // A null `params` is replaced by fixed text before truncation, so either way
                    // at most 10 characters are logged.
                    put(LogParam.MASKED_HASH.value, (params?.maskAllButLast() ?: "params is null").take(10))
                }
            )
        )
    }

    private fun logBootEvent(
        logger: MateLogger,
        bootStatus: BootResult,
        clientUserId2: String,
        clientUserIdHash: String
    ) {
        logger.sendEvent(
            MateLoadEvent(
                viewName = "",
                feature = "channel_io",
                function = LogEvent.BOOT.value,
                description = mapOf("result" to bootStatus.value),
                // Only the first 10 characters of the key and the masked hash are logged
                parameters = mapOf(
                    LogParam.PLUGIN_KEY.value to PLUGING_KEY.take(10),
                    LogParam.CLIENT_USER_ID.value to clientUserId2,
                    LogParam.MASKED_HASH.value to clientUserIdHash.maskAllButLast().take(10)
                )
            )
        )
    }

    private fun handleBootResult(
        activity: Activity,
        bootListener: ((BootResult) -> Unit)?,
        bootStatus: BootResult
    ) {
        // An exhaustive `when` over the enum means adding a `BootResult` value forces a decision
        // here.
        when (bootStatus) {
            BootResult.SUCCESS -> restartMessenger(activity)
            BootResult.OTHERS -> Unit
            BootResult.UNDEFINED_HASH -> Unit
            BootResult.ACCESS_DENIED -> Unit
            BootResult.NETWORK_TIMEOUT -> Unit
        }
        // Called after `restartMessenger`, so on success the messenger has already been asked to
        // show when the caller is notified.
        bootListener?.invoke(bootStatus)
    }

    /**
     * Hiding first means a messenger that is already on screen is shown again for the given
     * activity.
     */
    private fun restartMessenger(activity: Activity) {
        ChannelIO.hideMessenger()
        ChannelIO.showMessenger(activity)
    }

    /**
     * The profile map carries only `page_name`, and the language is fixed to Japanese for every
     * call.
     */
    private fun updateUser(pageName: String) = ChannelIO.updateUser(
        UserData.Builder()
            .setLanguage(Language.JAPANESE)
            .setProfileMap(HashMap<String, Any?>().apply { put("page_name", pageName) })
            .build(),
        null
    )

    /**
     * `value` is the string written under "result" in the boot log event.
     */
    enum class BootResult(
        val value: String
    ) {
        SUCCESS("success"), UNDEFINED_HASH("undefined_hash"), ACCESS_DENIED("access_denied"),
        NETWORK_TIMEOUT("network_timeout"), OTHERS("others");
    }

    enum class LogEvent(
        val value: String
    ) {
        BOOT("boot"),
        FETCH_USER_INFO("fetch_user_info");
    }

    enum class LogResult(
        val value: String
    ) {
        RESPONSE("response");
    }

    /**
     * These strings are the parameter keys of both log events; changing them changes what the
     * logging backend receives.
     */
    enum class LogParam(
        val value: String
    ) {
        PLUGIN_KEY("plugin_key"),
        CLIENT_USER_ID("client_user_id"),
        MASKED_HASH("masked_hash");
    }
}
