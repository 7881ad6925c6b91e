/*
 * Loads topic pages from the API and builds them up per akrCode in a timed cache by appending each
 * new page to what is already cached. It also triggers the summary and detail reads.
 */
package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.cache.TimedCache2
import app.model.Topics
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.AkrCode
import jp.valnoria.infrastructure.api.request.TopicId

class TopicsRepositoryImpl(
    private val api: ValnoRiaApi,
    private val baseTopicsCache: TimedCache2<String, Topics>
) : TopicRepository {

    /**
     * トピックを読み込み
     */
    override fun loadTopics(akrCode: String, nextCursor: String): Single<Topics> {
        // Each request asks for DEFAULT_PAGE_SIZE items starting at nextCursor. The result passes
        // through the extractor and then the wrapper mapper before the cache is updated.
        return api.getTopics(akrCode, nextCursor, DEFAULT_PAGE_SIZE)
            .map(TopicsEnvelopeExtractor)
            .map(TopicsWrapperMapper)
            .doOnSuccess { topics ->
                baseTopicsCache.get(akrCode, null)?.let { cache ->
                    val concatenated = cache
                        .topics
                        .toMutableList()
                        .apply { addAll(topics.topics) }
                        .toList()
                    // Old topics come first and the new page follows, with the cursor taken from
                    // the newest page. For example, 3 cached topics plus a page of 3 gives 6. With
                    // no cached entry, the page is stored as is.
                    baseTopicsCache.put(
                        akrCode,
                        Topics(
                            nextCursor = topics.nextCursor,
                            topics = concatenated
                        )
                    )
                } ?: baseTopicsCache.put(akrCode, topics)
            }
    }

    override suspend fun loadTopicsSummary(akrCode: String) {
        // Any value the API call returns is not passed back to the caller.
        api.readTopicsSummary(AkrCode(akrCode))
    }

    override fun loadTopicDetail(topicId: String): Completable {
        // ignoreElement drops the response body, so callers learn only whether the detail read
        // succeeded or failed.
        return api.readTopicDetail(TopicId(topicId)).ignoreElement()
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 3
    }
}
