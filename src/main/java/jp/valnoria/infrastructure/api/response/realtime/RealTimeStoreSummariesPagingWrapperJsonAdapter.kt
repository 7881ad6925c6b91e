/*
 * Converts RealTimeStoreSummariesPagingWrapper to and from JSON with Moshi. The field adapters are
 * looked up once, when the adapter is built, and reused on every call. fromJson reads the names in
 * any order into nullable locals, skips unknown names, then builds the object, throwing if a field
 * was null or absent. toJson always writes all five fields in a fixed order.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.valnoria.infrastructure.api.response.ApiStatus
import java.time.LocalDateTime

/**
 * Generated adapter: GeneratedJsonAdapter(RealTimeStoreSummariesPagingWrapper)
 */
class RealTimeStoreSummariesPagingWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RealTimeStoreSummariesPagingWrapper>() {
  /**
   * selectName returns a name's index in this list, so the order must match the when branches in
   * fromJson: "allCount" is 0 and "rbApiStatus" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "allCount", "responseDateTime", "summaries", "regiApiStatus", "rbApiStatus"
  )
  /**
   * The last argument names the property only for errors raised during the adapter lookup.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
      Long::class.java, emptySet(), "allCount"
  )
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(
      LocalDateTime::class.java, emptySet(), "responseDateTime"
  )
  /**
   * Built as a parameterized List<Summary> type so that Moshi picks an element adapter for
   * Summary.
   */
  private val listOfSummaryAdapter:
      JsonAdapter<List<RealTimeStoreSummariesPagingWrapper.Summary>> =
      moshi.adapter<List<RealTimeStoreSummariesPagingWrapper.Summary>>(
      Types.newParameterizedType(List::class.java, RealTimeStoreSummariesPagingWrapper.Summary::class.java),
      emptySet(), "summaries"
  )
  /**
   * This one adapter serves both status fields, even though it was looked up under the name
   * "regiApiStatus".
   */
  private val apiStatusAdapter: JsonAdapter<ApiStatus> = moshi.adapter<ApiStatus>(
      ApiStatus::class.java, emptySet(), "regiApiStatus"
  )

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("RealTimeStoreSummariesPagingWrapper")
      append(')')
  }

  override fun fromJson(reader: JsonReader): RealTimeStoreSummariesPagingWrapper {
    var allCount: Long? = null
    var responseDateTime: LocalDateTime? = null
    var summaries: List<RealTimeStoreSummariesPagingWrapper.Summary>? = null
    var regiApiStatus: ApiStatus? = null
    var rbApiStatus: ApiStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws unexpectedNull at once, rather than leaving the local
          // null to be reported later as missing.
          allCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allCount", "allCount",
              reader)
        }
        1 -> {
          responseDateTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseDateTime", "responseDateTime", reader)
        }
        2 -> {
          summaries = listOfSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summaries", "summaries", reader)
        }
        3 -> {
          regiApiStatus = apiStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regiApiStatus", "regiApiStatus", reader)
        }
        4 -> {
          rbApiStatus = apiStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rbApiStatus", "rbApiStatus", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of the skipped name must also be skipped, or the next read would treat it as
          // a name.
          reader.skipValue()
        }
      }
    }
    // If a name appears more than once, its last value wins, because each occurrence overwrites
    // the local.
    reader.endObject()
    // Any local still null here means its name never appeared, so missingProperty reports that
    // field. The first missing field, in this order, is the one reported.
    return RealTimeStoreSummariesPagingWrapper(
        allCount = allCount ?: throw Util.missingProperty("allCount", "allCount", reader),
        responseDateTime = responseDateTime ?: throw Util.missingProperty("responseDateTime",
            "responseDateTime", reader),
        summaries = summaries ?: throw Util.missingProperty("summaries", "summaries", reader),
        regiApiStatus = regiApiStatus ?: throw Util.missingProperty("regiApiStatus", "regiApiStatus",
            reader),
        rbApiStatus = rbApiStatus ?: throw Util.missingProperty("rbApiStatus", "rbApiStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RealTimeStoreSummariesPagingWrapper?) {
    // This adapter does not accept null itself. Callers that need null must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The same five names always appear, in this fixed order.
    writer.beginObject()
    writer.name("allCount")
    longAdapter.toJson(writer, value_.allCount)
    writer.name("responseDateTime")
    localDateTimeAdapter.toJson(writer, value_.responseDateTime)
    writer.name("summaries")
    listOfSummaryAdapter.toJson(writer, value_.summaries)
    writer.name("regiApiStatus")
    apiStatusAdapter.toJson(writer, value_.regiApiStatus)
    writer.name("rbApiStatus")
    apiStatusAdapter.toJson(writer, value_.rbApiStatus)
    writer.endObject()
  }
}
