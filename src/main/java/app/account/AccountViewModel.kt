package app.account

import androidx.lifecycle.ViewModel
import app.chat.ChannelTalkIODelegate
import dailyreport.note.SnackBarDelegate
import jp.valnoria.R

/**
 * The account tab's view of the Channel Talk messenger: [refresh] registers the user again,
 * [onAction] runs an action whose outcome comes back through [statusLiveData], and a boot that
 * failed is shown as a snackbar.
 */
class AccountViewModel(
    private val channelIODelegate: ChannelTalkIODelegate,
    snackBarDelegate: SnackBarDelegate,
) : ViewModel(), SnackBarDelegate by snackBarDelegate {

    fun statusLiveData() = channelIODelegate.getChannelStatus()

    fun refresh() = channelIODelegate.start()

    fun onAction(action: ChannelTalkIODelegate.ChannelAction) = channelIODelegate.dispatchAction(action)

    fun notifyFailure() = showSnackBar(R.string.channel_talk_error, false, null, null)
}
