package app.chat

/** Subscribes the user to a topic's notifications (TopicSubscriber). */
interface TopicSubscriberContract {
    fun subscribeTopic(topicId: String)
}
