package app.chat

import androidx.lifecycle.LiveData
import app.collections.Result2

/**
 * Channel Talk messenger actions shared by screens (ChannelTalkViewModel): registering the user
 * and running an action whose outcome is published as [getChannelStatus].
 */
interface ChannelTalkIODelegate {
    /** Outcome of the last [dispatchAction]: loading, the action on success, or the error. */
    fun getChannelStatus(): LiveData<Result2<ChannelAction>>

    /** Registers the signed-in user's info with Channel Talk. */
    fun start()

    fun dispatchAction(actionType: ChannelAction)

    /** What the screen does once the action succeeds. */
    enum class ChannelAction {
        SHOW_MESSENGER,
        BOOT_AND_UPDATE_USER_DATA,
        DO_NOTHING,
    }
}

/** NotificationViewModel's name for [ChannelTalkIODelegate]. */
typealias ChannelIODelegate = ChannelTalkIODelegate
