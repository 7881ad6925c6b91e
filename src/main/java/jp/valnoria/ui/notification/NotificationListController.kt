/*
 * Turns a notification list and a load state into rows. The progress and error rows come first,
 * each added only for its state, followed by the notifications with date headers between them.
 * Item contents are filled in when each row is bound.
 */
package jp.valnoria.ui.notification

import android.content.Context
import app.ui.click.ViewClickBinder
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import app.databinding.IconRowBinding2
import jp.valnoria.R
import app.batch.Notification2
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.ui.models.NotificationHeaderModel
import app.ui.models.NotificationItemBindingModel
import app.state.LoadState
import app.ui.util.iconRes
import app.ui.util.relativeTimeText
import app.ui.util.setEmptyData
import app.ui.util.toDisplayText

/**
 * Renders the notification list.
 *
 * Inserts a header row whenever the [Notification2.DateBucket] of consecutive
 * notifications changes, and shows the progress or error row depending on the [LoadState].
 */
class NotificationListController(
    private val context: Context,
    private val onClickItem: (Notification2) -> Unit,
    private val onClickReloadButton: () -> Unit
) : Typed2EpoxyController<List<Notification2>, LoadState>() {

    @AutoModel lateinit var progress: InitialProgressBindingModel
    @AutoModel lateinit var error: ErrorBindingModel

    override fun buildModels(items: List<Notification2>, state: LoadState) {
        // The progress row is added only when the state equals IdleState.
        progress.addIf(state == LoadState.IdleState, this)
        error.setTitle(context.getString(R.string.error_title))
        // A reload tap calls the caller's callback and then setEmptyData.
        error.setListener {
            onClickReloadButton()
            setEmptyData()
        }
        error.addIf(state is LoadState.FailedState, this)

        // The fold carries the bucket of the previous notification, starting from null so the
        // first item always gets a header.
        items.fold(initial = null as Notification2.DateBucket?) { currentBucket, notification ->
            var bucketInRow = currentBucket
            val bucket = notification.dateBucket
            // The check is by reference: for buckets A, A, B, headers go before the first and
            // third items only.
            if (bucketInRow !== bucket) {
                add(NotificationHeaderModel().apply {
                    id(bucket.label)
                    setTitle(bucket.label)
                })
                bucketInRow = bucket
            }
            add(NotificationItemBindingModel().apply {
                setIdentifier(notification.notificationId)
                setCollapsed(notification.isMarkedRead)
                // Views are filled at bind time from the captured notification, and the cast skips
                // binding for any other layout.
                setOnBindListener { _, view, _ ->
                    (view.dataBinding as? IconRowBinding2)?.run {
                        mIcon.setImageResource(notification.iconRes())
                        mTitle.text = notification.toDisplayText(context)
                        mSubtitle.text = notification.relativeTimeText(context)
                        ViewClickBinder.bind(mRoot) {
                            onClickItem.invoke(notification)
                        }
                    }
                }
            })
            // The returned bucket becomes currentBucket for the next notification.
            bucketInRow
        }
    }
}
