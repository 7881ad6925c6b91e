/*
 * Keeps the notification list for a screen as LiveData of Result2, loading it once at creation and
 * again on refresh(), and marks single items read. The init block and refresh() both publish
 * Result2.empty() first and then either success with the fetched list or failure with the error.
 * readNotification changes the cached list at once and sends the repository call on
 * AppCoroutineScope rather than viewModelScope, so clearing the ViewModel does not cancel it
 * through viewModelScope.
 */
package app.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.batch.Notification2
import app.chat.ChannelIODelegate
import app.android.ext.Clock
import app.collections.AppCoroutineScope
import app.collections.Result2
import app.collections.setValueOrPost
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.domain.ServiceLocator
import app.logging.Logger
import app.repository.NotificationRepository2
import app.resources.StringResources
import dailyreport.note.SnackBarDelegate
import java.util.concurrent.CancellationException
import jp.valnoria.infrastructure.preferences.UserInfoPrefs

class NotificationViewModel(
    private val repository: NotificationRepository2,
    private val channelIo: ChannelIODelegate,
    private val snackBar: SnackBarDelegate,
) : ViewModel(),
    ChannelIODelegate by channelIo,
    SnackBarDelegate by snackBar {

    /**
     * Holds empty while a fetch runs, then success with the list or failure with the thrown error.
     */
    private val mutableNotifications =
        MutableLiveData<Result2<List<Notification2>>>()
    private val mutableRefreshing = MutableLiveData<Boolean>()

    val notifications: LiveData<Result2<List<Notification2>>>
        get() = mutableNotifications

    val refreshing: LiveData<Boolean>
        get() = mutableRefreshing

    /**
     * Returns a copy with only isMarkedRead changed; because this when is an expression with no
     * else branch, a new subtype of Notification2 needs its own branch here.
     */
    fun Notification2.withReadFlag(markedRead: Boolean): Notification2 = when (this) {
        is Notification2.AnnounceNotification -> copy(isMarkedRead = markedRead)
        is Notification2.FeedbackPromptNotification -> copy(isMarkedRead = markedRead)
        is Notification2.DailyReportReactionNotification -> copy(isMarkedRead = markedRead)
        is Notification2.TalraDorReportNotification -> copy(isMarkedRead = markedRead)
        is Notification2.WeeklyReportNotification -> copy(isMarkedRead = markedRead)
        is Notification2.MonthlyReportNotification -> copy(isMarkedRead = markedRead)
        is Notification2.TransferNotification -> copy(isMarkedRead = markedRead)
        is Notification2.YearlyReportNotification -> copy(isMarkedRead = markedRead)
    }

    fun readNotification(item: Notification2, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // Items that are already read skip both the local update and the repository call, so
        // repeated taps send no duplicate request.
        if (item.isMarkedRead) return

        val notificationId = item.notificationId

        // Mark the item as read locally before the repository call completes
        val currentNotifications = mutableNotifications.value
        // The list is rewritten only when the current value is a success with non-null data; while
        // loading or after a failure the repository call still runs but nothing on screen changes.
        if (currentNotifications is Result2.Success) {
            currentNotifications.data?.let { list ->
                val updated = list.map { notification ->
                    if (notification.notificationId == notificationId) {
                        // For example, reading id 2 in [A(1), B(2)] publishes [A, copy of B with
                        // isMarkedRead = true]; every item with that id is flagged.
                        notification.withReadFlag(true)
                    } else {
                        notification
                    }
                }
                mutableNotifications.setValueOrPost(Result2.success(updated))
            }
        }

        // ioDispatcher chooses where the call runs; on failure the error is logged and reported,
        // but the local read flag is not rolled back.
        AppCoroutineScope.launch(ioDispatcher) {
            try {
                repository.readNotification(notificationId, UserInfoPrefs.clientUserId, Clock.now())
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) return@launch
                Logger.writer.error(throwable, "readNotification failed.")
                ServiceLocator.getCrashRecorder().reportError(throwable)
            }
        }
    }

    fun refresh() {
        // The flag is set with value, which LiveData requires on the main thread, so refresh()
        // must be called there; the init load does not set this flag, so a refresh can overlap it
        // and the last fetch to publish wins.
        if (refreshing.value == true) return

        mutableRefreshing.value = true
        mutableNotifications.setValueOrPost(Result2.empty())
        viewModelScope.launch {
            try {
                val newNotifications = withContext(Dispatchers.IO) {
                    repository.fetchNotifications(false) { Clock.now() }
                }
                mutableNotifications.setValueOrPost(Result2.success(newNotifications))
            } catch (throwable: Throwable) {
                Logger.writer.error(throwable)
                mutableNotifications.setValueOrPost(Result2.failure(throwable))
            } finally {
                // Runs on success, failure and cancellation alike, so the guard above never stays
                // stuck at true.
                mutableRefreshing.value = false
            }
        }
    }

    init {
        mutableNotifications.setValueOrPost(Result2.empty())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.fetchNotifications(true) { Clock.now() }
                mutableNotifications.setValueOrPost(Result2.success(result))
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) return@launch
                Logger.writer.error(throwable)
                mutableNotifications.setValueOrPost(Result2.failure(throwable))
            }
        }
    }

    /**
     * Both helpers forward to showSnackBar of the snackBar delegate, differing only in the string
     * id passed.
     */
    fun showErrorSnackBar(): Unit = showSnackBar(messageId = StringResources.ERROR_MESSAGE)

    fun showBaseSnackBar(): Unit = showSnackBar(messageId = StringResources.BASE_ERROR_MESSAGE)

    /** The screen calls this one second after a report detail returns 102 (deleted). */
    fun showDeleteSuccessSnackBar(): Unit = showSnackBar(messageId = jp.valnoria.R.string.account_delete_success)

    /** No dialog of the notification list is held here, so there is nothing to close before the messenger opens. */
    fun dismissDialog() = Unit
}
