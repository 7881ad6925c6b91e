/*
 * Converts DetailRegiChecksWrapper to and from a JSON object whose only recognized key is
 * "detailRegiChecks". The constructor gets the list adapter from Moshi once and reuses it in both
 * directions, so each element is converted by whatever adapter that Moshi instance supplies for
 * DetailDorviTix. fromJson scans every key, keeps the list, skips any other key, and throws if the
 * list is null or absent. toJson writes that single key.
 */
package jp.valnoria.infrastructure.api.response.regi

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DetailRegiChecksWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DetailRegiChecksWrapper>() {
  /**
   * selectName returns 0 for this key and -1 for any other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detailRegiChecks")

  private val listOfDetailDorviTixAdapter: JsonAdapter<List<DetailRegiChecksWrapper.DetailDorviTix>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      DetailRegiChecksWrapper.DetailDorviTix::class.java), emptySet(), "detailRegiChecks")

  override fun fromJson(reader: JsonReader): DetailRegiChecksWrapper {
    var detailRegiChecks: List<DetailRegiChecksWrapper.DetailDorviTix>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detailRegiChecks = listOfDetailDorviTixAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("detailRegiChecks", "detailRegiChecks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value of an unknown entry leaves the reader on the next
          // name, so the loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailRegiChecksWrapper(
        detailRegiChecks = detailRegiChecks ?: throw
            JsonUtil.missingProperty("detailRegiChecks", "detailRegiChecks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailRegiChecksWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailRegiChecks")
    listOfDetailDorviTixAdapter.toJson(writer, value_.detailRegiChecks)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DetailRegiChecksWrapper").append(')') }
}
