package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.model.Topics

/**
 * Sales topics of a store, a page at a time, and their read marks.
 */
interface TopicRepository {
    fun loadTopics(akrCode: String, nextCursor: String): Single<Topics>

    suspend fun loadTopicsSummary(akrCode: String)

    fun loadTopicDetail(topicId: String): Completable
}
