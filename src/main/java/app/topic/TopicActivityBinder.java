/*
 * Static helpers that write a ViewModelProvider.Factory and a Navigator directly into a
 * TopicActivity's viewModelFactory and navigationController fields.
 */
package app.topic;

import androidx.lifecycle.ViewModelProvider;

import app.deeplink2.Navigator;
import jp.valnoria.ui.topic.TopicActivity;

public abstract class TopicActivityBinder {

    public static void setRouter(TopicActivity topicActivity, ViewModelProvider.Factory router) {
        topicActivity.viewModelFactory = router;
    }

    public static void setHandler(TopicActivity topicActivity, Navigator handler) {
        topicActivity.navigationController = handler;
    }
}
