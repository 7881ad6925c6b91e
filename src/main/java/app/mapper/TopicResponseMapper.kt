/*
 * Turns an API TopicsWrapper page into the app's Topics model. It converts each of the three topic
 * kinds field by field, including its topic type enum, and copies the paging cursor across.
 */
package app.mapper

import app.model.Topic
import app.model.Topics
import jp.valnoria.infrastructure.api.response.storesummarydetail.BaseTopic
import jp.valnoria.infrastructure.api.response.storesummarydetail.TopicsWrapper

/**
 * Names all three API types with no else branch, so a new constant there stops this from compiling
 * until it is mapped.
 */
fun BaseTopic.TopicType.toTopicType(): Topic.TopicType =
  when (this) {
    BaseTopic.TopicType.TEL_MISS -> Topic.TopicType.TEL_MISS
    BaseTopic.TopicType.REVIEW_NEW -> Topic.TopicType.REVIEW_NEW
    BaseTopic.TopicType.VOUCHER_VOID -> Topic.TopicType.VOUCHER_VOID
  }


fun BaseTopic.TelTopic.toTelTopic(): Topic.TelTopic =
  Topic.TelTopic(
    akrCode = akrCode,
    businessDate = businessDate,
    created = created,
    topicType = topicType.toTopicType(),
    topicId = topicId,
    isMarkedRead = isMarkedRead,
    telMissCount = telMissCount
  )


fun BaseTopic.ReviewTopic.toReviewTopic(): Topic.ReviewTopic =
  Topic.ReviewTopic(
    akrCode = akrCode,
    businessDate = businessDate,
    created = created,
    topicType = topicType.toTopicType(),
    topicId = topicId,
    isMarkedRead = isMarkedRead,
    reviewNewCount = reviewNewCount
  )


fun BaseTopic.VoucherVoidTopic.toVoucherVoidTopic(): Topic.VoucherVoidTopic =
  Topic.VoucherVoidTopic(
    akrCode = akrCode,
    businessDate = businessDate,
    created = created,
    topicType = topicType.toTopicType(),
    topicId = topicId,
    isMarkedRead = isMarkedRead,
    voucherVoidCount = voucherVoidCount
  )


/**
 * The combined list holds all tel topics first, then review topics, then voucher-void topics, each
 * group keeping its own order. No sorting by created or businessDate takes place. nextCursor is
 * passed through as it is.
 */
fun TopicsWrapper.toTopicsPage(): Topics =
  Topics(
    nextCursor = nextCursor,
    topics = mutableListOf<Topic>().apply {
      addAll(telTopics.map { it.toTelTopic() })
      addAll(reviewTopics.map { it.toReviewTopic() })
      addAll(voucherVoidTopics.map { it.toVoucherVoidTopic() })
    }
  )
