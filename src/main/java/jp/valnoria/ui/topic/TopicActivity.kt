/*
 * Shows one topic notification screen: onCreate sets up the toolbar, titles it from the topic
 * type, asks the TopicViewModel to load the topic and opens a web view for it through the
 * Navigator. The Topic travels as the "EXTRA_TOPIC" extra, written by start through createIntent
 * and read back by the topic delegate under the same key. Both injected fields must be set before
 * onCreate, because the lazy viewModel and the web-view call use them there.
 */
package jp.valnoria.ui.topic

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.databinding.MainContainerBinding
import app.model.Topic
import app.bundle.extra
import javax.inject.Inject
import jp.valnoria.R
import app.deeplink2.Navigator
import app.topic.TopicTracker
import app.ui.util.lazyBinding
import viewmodel.TopicViewModel

class TopicActivity : BaseActivity() {
    private val binding by lazyBinding<MainContainerBinding>(R.layout.activity_topic)
    private val topic by extra<Topic>("EXTRA_TOPIC")
    /**
     * Created on first access, which is in onCreate; ViewModelProvider hands back the same
     * TopicViewModel for this activity across configuration changes.
     */
    private val viewModel by lazy { createViewModel(this) }

    @Inject
    internal lateinit var navigationController: Navigator

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_base_back)
        }
        binding.lifecycleOwner = this
        // The toolbar up button goes through the back dispatcher, so it acts like the system back
        // action.
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)

        setActionBarTitle(topic.topicType)

        viewModel.loadTopic(topic.topicId)

        // The topicId is URL-encoded before going into the query, so a value such as "a&b" becomes
        // "a%26b" and cannot add extra parameters.
        navigationController.openMebView(
            path = "/topic?topicId=${Uri.encode(topic.topicId)}",
            akrCode = topic.akrCode,
            type = R.string.meb_topic_topic_capture
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the screen is tracked again each time it comes back to the
        // foreground.
        TopicTracker.track(this, topic.topicType)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setActionBarTitle(topicType: Topic.TopicType) {
        supportActionBar?.apply {
            // The when has no else branch, so it must cover every TopicType for the code to
            // compile.
            val titleId = when (topicType) {
                Topic.TopicType.TEL_MISS -> R.string.topic_notification_feature_title_missed_call
                Topic.TopicType.REVIEW_NEW -> R.string.topic_notification_feature_title_new_review
                Topic.TopicType.VOUCHER_VOID -> R.string.topic_notification_feature_title_void_voucher
            }
            this.title = getString(titleId)
        }
    }

    private fun createViewModel(activity: TopicActivity): TopicViewModel {
        return ViewModelProvider(activity, viewModelFactory).get(TopicViewModel::class.java)
    }

    companion object {
        private fun createIntent(context: Context, topic: Topic) =
            Intent(context, TopicActivity::class.java).apply { putExtra("EXTRA_TOPIC", topic) }

        fun start(context: Context, topic: Topic) {
            val intent = createIntent(context, topic)
            context.startActivity(intent)
        }
    }
}
