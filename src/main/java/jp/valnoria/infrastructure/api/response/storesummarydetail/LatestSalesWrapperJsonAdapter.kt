/*
 * Converts LatestSalesWrapper to and from a JSON object whose one required property,
 * "latestSales", is handled by a nested Moshi adapter. Reading collects that value in a local,
 * skips other names, then builds the wrapper; writing rejects a null wrapper.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

internal class LatestSalesWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LatestSalesWrapper>() {
  /**
   * selectName returns 0 for "latestSales" and -1 for any other name, which are the only cases the
   * loop handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latestSales")

  private val latestSalesAdapter: JsonAdapter<LatestSalesWrapper.LatestSales> =
    moshi.adapter(LatestSalesWrapper.LatestSales::class.java, emptySet(), "latestSales")

  override fun fromJson(reader: JsonReader): LatestSalesWrapper {
    var latestSales: LatestSalesWrapper.LatestSales? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent property only fails after
        // endObject.
        0 -> latestSales = latestSalesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
          "latestSales", "latestSales", reader
        )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader aligned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "latestSales" appears twice, the last value wins because the local is overwritten.
    return LatestSalesWrapper(
      latestSales = latestSales ?: throw JsonUtil.missingProperty("latestSales", "latestSales", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LatestSalesWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latestSales")
    latestSalesAdapter.toJson(writer, value_.latestSales)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LatestSalesWrapper").append(')')
  }
}
