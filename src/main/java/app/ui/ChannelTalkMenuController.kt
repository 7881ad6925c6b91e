package app.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.channel.ChannelManager
import app.chat.ChannelTalkIODelegate
import app.collections.Result2
import app.deeplink2.Navigator
import jp.valnoria.R
import jp.valnoria.logging.MateLogger
import kotlinx.coroutines.launch

/**
 * The toolbar's chat and help entries of a screen: chat opens the Channel Talk messenger (with a
 * mark while there are unread messages), help opens the screen's FAQ page in the in-app browser.
 *
 * @param faqUrl the FAQ page of what is shown now; null hides the help entry
 * @param viewName the page name sent to Channel Talk
 * @param showSnack shows a message when the messenger cannot be opened
 */
class ChannelTalkMenuController(
    private val activity: AppCompatActivity,
    private val mateLogger: MateLogger,
    private val navigator: Navigator,
    private val channelTalkIODelegate: ChannelTalkIODelegate,
    private val faqUrl: () -> String?,
    private val viewName: () -> String,
    private val showSnack: (Int) -> Unit,
) {
    private var menu: Menu? = null
    private var chatVisible = true
    private var unreadVisible = true

    fun onCreated(savedInstanceState: Bundle?) {
        // The user is registered with Channel Talk once per screen, not again after recreation.
        if (savedInstanceState == null) channelTalkIODelegate.start()
        channelTalkIODelegate.getChannelStatus().observe(activity) { result ->
            when (result) {
                is Result2.Success ->
                    if (result.data == ChannelTalkIODelegate.ChannelAction.SHOW_MESSENGER) openMessenger(retry = false)
                is Result2.Failure -> showSnack(R.string.channel_talk_error)
                else -> {}
            }
        }
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ChannelManager.badgeFlow.collect { updateMenu() }
            }
        }
    }

    fun onCreateOptionsMenu(menu: Menu) {
        activity.menuInflater.inflate(R.menu.menu_channel_talk, menu)
        this.menu = menu
        updateMenu()
    }

    /** True when the item was the chat or help entry and has been handled. */
    fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_channel_talk -> {
            openMessenger(retry = true)
            true
        }
        R.id.action_channel_talk_help -> {
            faqUrl()?.let { navigator.openWebPage(it, R.string.string_0442) }
            true
        }
        else -> false
    }

    fun setVisible(visible: Boolean) {
        chatVisible = visible
        updateMenu()
    }

    fun setUnreadVisible(visible: Boolean) {
        unreadVisible = visible
        updateMenu()
    }

    /**
     * A boot refused for the user (no hash, access denied) registers the user again once and
     * retries through the status observer; other failures show a message.
     */
    private fun openMessenger(retry: Boolean) {
        ChannelManager.openMessenger(viewName(), activity, mateLogger) { result ->
            when (result) {
                ChannelManager.BootResult.SUCCESS -> {}
                ChannelManager.BootResult.UNDEFINED_HASH,
                ChannelManager.BootResult.ACCESS_DENIED ->
                    if (retry) channelTalkIODelegate.dispatchAction(ChannelTalkIODelegate.ChannelAction.SHOW_MESSENGER)
                    else showSnack(R.string.channel_talk_error)
                ChannelManager.BootResult.NETWORK_TIMEOUT,
                ChannelManager.BootResult.OTHERS -> showSnack(R.string.channel_talk_error)
            }
        }
    }

    private fun updateMenu() {
        val menu = menu ?: return
        val unread = (ChannelManager.badgeFlow.value?.unread ?: 0) > 0
        menu.findItem(R.id.action_channel_talk)?.apply {
            isVisible = chatVisible
            setIcon(if (unread && unreadVisible) R.drawable.ic_channel_talk_unread else R.drawable.ic_channel_talk)
        }
        menu.findItem(R.id.action_channel_talk_help)?.isVisible = faqUrl() != null
    }
}
