package app.topic;

import androidx.lifecycle.W_2;

import deeplink.DeepLinkNavigator;
import jp.valnoria.ui.topic.TopicActivity;

/**
 * Writes the dependencies straight into the activity's fields, and each setter overwrites any
 * earlier value.
 */
public abstract class TopicActivityBinder {

    public static void setRouter(TopicActivity topicActivity, W_2.c_2 router) {
        topicActivity.router = router;
    }

    public static void setHandler(TopicActivity topicActivity, DeepLinkNavigator handler) {
        topicActivity.handler = handler;
    }
}
