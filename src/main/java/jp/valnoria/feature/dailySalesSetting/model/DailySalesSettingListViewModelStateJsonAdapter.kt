/*
 * Converts DailySalesSettingListViewModelState to and from a JSON object keyed dailySalesList and
 * initialError. The list goes through a Moshi adapter for List of DailySalesSettingListItem, which
 * uses the item adapter for each element. The boolean goes through Moshi's boolean adapter.
 * Unknown keys are skipped, and only initialError is required.
 */
package jp.valnoria.feature.dailySalesSetting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DailySalesSettingListViewModelStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailySalesSettingListViewModelState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dailySalesList", "initialError")

  /**
   * The parameterized type List<DailySalesSettingListItem> lets Moshi build a collection adapter
   * whose elements are read and written by the item adapter.
   */
  private val nullableListOfDailySalesSettingListItemAdapter:
      JsonAdapter<List<DailySalesSettingListItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DailySalesSettingListItem::class.java), emptySet(), "dailySalesList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "initialError")

  override fun fromJson(reader: JsonReader): DailySalesSettingListViewModelState {
    // Unlike initialError, the list may stay null, whether its key is absent or its value is JSON
    // null, and the state is still built.
    var dailySalesList: List<DailySalesSettingListItem>? = null
    var initialError: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, because the field type is nullable.
        0 -> dailySalesList = nullableListOfDailySalesSettingListItemAdapter.fromJson(reader)
        // A JSON null for initialError throws here, while a missing key is caught after the loop.
        1 -> initialError = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("initialError", "initialError", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"dailySalesList":null,"initialError":true} yields a state with a null list and
    // true. {"dailySalesList":[]} throws missingProperty for initialError.
    return DailySalesSettingListViewModelState(
        dailySalesList = dailySalesList,
        initialError = initialError ?: throw Util.missingProperty("initialError", "initialError",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailySalesSettingListViewModelState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dailySalesList")
    // The dailySalesList key is written even when the list is null, leaving the value to the list
    // adapter.
    nullableListOfDailySalesSettingListItemAdapter.toJson(writer, value_.dailySalesList)
    writer.name("initialError")
    booleanAdapter.toJson(writer, value_.initialError)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(").append(
      "DailySalesSettingListViewModelState").append(')') }
}
