/*
 * Reads and writes TopicsWrapper JSON with Moshi. fromJson walks the object's members once and
 * sends each recognised key, by its index in options, to a delegate adapter: one for strings, and
 * one for lists of each topic type. Unknown keys are skipped. After endObject it checks that all
 * four keys were seen, then builds the instance. toJson writes the same four keys in a fixed
 * order. The delegate adapters are obtained once in the constructor and shared by both directions.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.valnoria.infrastructure.api.response.storesummarydetail.BaseTopic.ReviewTopic
import jp.valnoria.infrastructure.api.response.storesummarydetail.BaseTopic.TelTopic
import jp.valnoria.infrastructure.api.response.storesummarydetail.BaseTopic.VoucherVoidTopic

class TopicsWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<TopicsWrapper>() {
    /**
     * The order of these names fixes the indices 0 to 3 used by the when in fromJson. Reordering
     * the names without renumbering the branches would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nextCursor", "topicTels",
        "topicReviews", "topicVoucherVoids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "nextCursor")

    /**
     * Types.newParameterizedType builds the List<TelTopic> type, so Moshi returns a collection
     * adapter that decodes each element with TelTopic's adapter. The two list adapters below
     * follow the same pattern.
     */
    private val listOfTelTopicAdapter: JsonAdapter<List<TelTopic>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TelTopic::class.java), emptySet(), "telTopics")

    private val listOfReviewTopicAdapter: JsonAdapter<List<ReviewTopic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReviewTopic::class.java),
        emptySet(), "reviewTopics")

    private val listOfVoucherVoidTopicAdapter:
            JsonAdapter<List<VoucherVoidTopic>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        VoucherVoidTopic::class.java), emptySet(), "voucherVoidTopics")

    override fun fromJson(reader: JsonReader): TopicsWrapper {
        reader.beginObject()
        // Each local starts as null to mean "not yet seen", and the presence checks after the loop
        // depend on that.
        var nextCursor0: String? = null
        var telTopics1: List<TelTopic>? = null
        var reviewTopics2: List<ReviewTopic>? = null
        var voucherVoidTopics3: List<VoucherVoidTopic>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextCursor0 = stringAdapter.fromJson(reader)
                    // A key that is present but null throws unexpectedNull here, while an absent
                    // key throws missingProperty after the loop. Both errors name the property and
                    // its JSON key, for example telTopics and topicTels.
                    if (nextCursor0 == null) {
                        throw JsonUtil.unexpectedNull("nextCursor", "nextCursor", reader)
                    }
                }
                1 -> {
                    telTopics1 = listOfTelTopicAdapter.fromJson(reader)
                    if (telTopics1 == null) {
                        throw JsonUtil.unexpectedNull("telTopics", "topicTels", reader)
                    }
                }
                2 -> {
                    reviewTopics2 = listOfReviewTopicAdapter.fromJson(reader)
                    if (reviewTopics2 == null) {
                        throw JsonUtil.unexpectedNull("reviewTopics", "topicReviews", reader)
                    }
                }
                3 -> {
                    voucherVoidTopics3 = listOfVoucherVoidTopicAdapter.fromJson(reader)
                    if (voucherVoidTopics3 == null) {
                        throw JsonUtil.unexpectedNull("voucherVoidTopics", "topicVoucherVoids", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // the next loop pass starts at the following name.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so the object is fully consumed before any
        // missing key is reported.
        reader.endObject()
        // The checks run in declaration order, so when several keys are absent only the first one
        // is reported. For example, if both topicTels and topicReviews are missing, the error
        // names only telTopics.
        if (nextCursor0 == null) {
            throw JsonUtil.missingProperty("nextCursor", "nextCursor", reader)
        }
        if (telTopics1 == null) {
            throw JsonUtil.missingProperty("telTopics", "topicTels", reader)
        }
        if (reviewTopics2 == null) {
            throw JsonUtil.missingProperty("reviewTopics", "topicReviews", reader)
        }
        if (voucherVoidTopics3 == null) {
            throw JsonUtil.missingProperty("voucherVoidTopics", "topicVoucherVoids", reader)
        }
        return TopicsWrapper(
            nextCursor = nextCursor0,
            telTopics = telTopics1,
            reviewTopics = reviewTopics2,
            voucherVoidTopics = voucherVoidTopics3
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopicsWrapper?) {
        // A null wrapper is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Empty lists are still written, because
        // only null is rejected.
        writer.beginObject()
        writer.name("nextCursor")
        stringAdapter.toJson(writer, value_.nextCursor)
        writer.name("topicTels")
        listOfTelTopicAdapter.toJson(writer, value_.telTopics)
        writer.name("topicReviews")
        listOfReviewTopicAdapter.toJson(writer, value_.reviewTopics)
        writer.name("topicVoucherVoids")
        listOfVoucherVoidTopicAdapter.toJson(writer, value_.voucherVoidTopics)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 35) {
            append("GeneratedJsonAdapter(").append("TopicsWrapper").append(')')
        }
}
