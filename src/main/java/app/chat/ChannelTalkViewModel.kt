/*
 * Registers the user's info with the ChannelTalk repository on an IO coroutine and reports action
 * outcomes through LiveData. start fires one registration and discards any failure. dispatchAction
 * publishes Loading into channelStatus, then either Success carrying the requested action or Error
 * with the thrown cause. getChannelStatus exposes channelStatus to observers.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.collections.AppCoroutineScope
import app.collections.Result2
import app.collections.setValueOrPost
import app.repository.UserInfoRepository2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelTalkViewModel(
  private val userInfoRepository: UserInfoRepository2,
  private val compositeDisposableDelegate: CompositeDisposableDelegate,
)
  : ChannelTalkIODelegate,
  CompositeDisposableDelegate by compositeDisposableDelegate {


  /** Status of the last dispatched channel action. */
  private val channelStatus =
    MutableLiveData<Result2<ChannelTalkIODelegate.ChannelAction>>()

  override fun getChannelStatus(): LiveData<Result2<ChannelTalkIODelegate.ChannelAction>> =
    channelStatus

  override fun start() {
    AppCoroutineScope.launch(Dispatchers.IO) {
      try {
        userInfoRepository.registerChannelTalkUserInfo()
      } catch (error: Throwable) {
        // Registration failures are ignored.
        if (error is CancellationException) return@launch
      }
    }
  }

  /**
   * actionType never reaches the repository: every action registers the user's info first, and
   * the type is only echoed back on success.
   */
  override fun dispatchAction(actionType: ChannelTalkIODelegate.ChannelAction) {
    AppCoroutineScope.launch(Dispatchers.IO) {
      try {
        // This runs on an IO thread, so status goes through setValueOrPost rather than direct
        // assignment, which LiveData allows only on the main thread.
        channelStatus.setValueOrPost(Result2.loading())
        userInfoRepository.registerChannelTalkUserInfo()
        channelStatus.setValueOrPost(Result2.Success(actionType))
      } catch (error: Throwable) {
        // A cancelled coroutine publishes nothing, so observers may keep seeing Loading.
        if (error is CancellationException) return@launch
        channelStatus.setValueOrPost(Result2.error(error))
      }
    }
  }
}
