package app.topic

import app.model.Topic
import app.ui.BaseActivity
import jp.valnoria.logging.MatePageViewEvent

/** Page-view log of the topic screen, one view name per topic type. */
object TopicTracker {
    fun track(activity: BaseActivity, topicType: Topic.TopicType) {
        activity.mateLogger.sendEvent(
            MatePageViewEvent(viewName = "topic_${topicType.code.lowercase()}"),
        )
    }
}
