/*
 * Holds a response's topics split by kind into three lists, plus a nextCursor string. All four
 * properties are non-nullable, so a response must supply every key with a non-null value.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.api.response.storesummarydetail.BaseTopic.ReviewTopic
import jp.valnoria.infrastructure.api.response.storesummarydetail.BaseTopic.TelTopic
import jp.valnoria.infrastructure.api.response.storesummarydetail.BaseTopic.VoucherVoidTopic

/**
 * With generateAdapter = true, Moshi uses TopicsWrapperJsonAdapter for this class instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class TopicsWrapper(
    val nextCursor: String,

    @Json(name = "topicTels")
    val telTopics: List<TelTopic>,

    @Json(name = "topicReviews")
    val reviewTopics: List<ReviewTopic>,

    @Json(name = "topicVoucherVoids")
    val voucherVoidTopics: List<VoucherVoidTopic>
)
