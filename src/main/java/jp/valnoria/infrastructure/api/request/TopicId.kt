/*
 * Moshi-serialized JSON body holding one required topicId string value.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicId(
    val topicId: String
)
