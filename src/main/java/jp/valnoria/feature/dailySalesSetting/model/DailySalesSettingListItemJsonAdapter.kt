/*
 * Converts DailySalesSettingListItem to and from a JSON object with the keys config and store,
 * handing each value to the Moshi adapter for its type. Reading matches key names through a
 * prebuilt options table, skips unknown keys, and rejects a null or missing value for either
 * field. Writing emits both keys in a fixed order.
 */
package jp.valnoria.feature.dailySalesSetting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

class DailySalesSettingListItemJsonAdapter(moshi: Moshi) : JsonAdapter<DailySalesSettingListItem>() {
  /**
   * The index order here is what the when branches in fromJson match on: 0 is config and 1 is
   * store.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("config", "store")

  /**
   * Both delegate adapters are looked up from the Moshi instance once, at construction, with no
   * qualifier annotations.
   */
  private val dailySalesConfigEntityAdapter: JsonAdapter<DailySalesConfigEntity> =
      moshi.adapter(DailySalesConfigEntity::class.java, emptySet(), "config")

  private val storeAdapter: JsonAdapter<Store> = moshi.adapter(Store::class.java, emptySet(),
      "store")

  override fun fromJson(reader: JsonReader): DailySalesSettingListItem {
    // These locals stay null until their key is read, so a key that never appears is caught after
    // the loop.
    var config: DailySalesConfigEntity? = null
    var store: Store? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for config throws here instead of being stored.
        0 -> config = dailySalesConfigEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("config", "config", reader)
        1 -> store = storeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("store", "store", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value drops the whole unknown pair, so an object such
          // as {"config":…,"store":…,"extra":1} still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch overwrites its local.
    return DailySalesSettingListItem(
        config = config ?: throw Util.missingProperty("config", "config", reader),
        store = store ?: throw Util.missingProperty("store", "store", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailySalesSettingListItem?) {
    if (value_ == null) {
      // A null value is rejected, so callers that need null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    dailySalesConfigEntityAdapter.toJson(writer, value_.config)
    writer.name("store")
    storeAdapter.toJson(writer, value_.store)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DailySalesSettingListItem").append(')') }
}
