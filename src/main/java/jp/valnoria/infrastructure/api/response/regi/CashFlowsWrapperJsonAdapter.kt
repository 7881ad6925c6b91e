/*
 * Converts CashFlowsWrapper to and from a JSON object with the keys "cashFlows" and "nextCursor".
 * The constructor gets a list adapter and a string adapter from Moshi once, and both directions
 * hand each field's value to them. Reading fills two nullable locals as the names arrive, in any
 * order, and then builds the wrapper.
 */
package jp.valnoria.infrastructure.api.response.regi

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CashFlowsWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CashFlowsWrapper>() {
  /**
   * selectName returns the position of a name in this list, so 0 means cashFlows and 1 means
   * nextCursor in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cashFlows",
      "nextCursor")

  private val listOfCashFlowAdapter: JsonAdapter<List<CashFlowsWrapper.CashFlow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CashFlowsWrapper.CashFlow::class.java), emptySet(), "cashFlows")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nextCursor")

  override fun fromJson(reader: JsonReader): CashFlowsWrapper {
    var cashFlows: List<CashFlowsWrapper.CashFlow>? = null
    var nextCursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a key that never appears is caught only
        // after the loop.
        0 -> cashFlows = listOfCashFlowAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("cashFlows", "cashFlows", reader)
        1 -> nextCursor = stringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("nextCursor", "nextCursor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after endObject, and a repeated key keeps the last value read.
    return CashFlowsWrapper(
        cashFlows = cashFlows ?: throw JsonUtil.missingProperty("cashFlows", "cashFlows", reader),
        nextCursor = nextCursor ?: throw JsonUtil.missingProperty("nextCursor", "nextCursor",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CashFlowsWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cashFlows")
    listOfCashFlowAdapter.toJson(writer, value_.cashFlows)
    writer.name("nextCursor")
    stringAdapter.toJson(writer, value_.nextCursor)
    writer.endObject()
  }

  /**
   * The capacity of 38 matches the length of "GeneratedJsonAdapter(CashFlowsWrapper)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CashFlowsWrapper").append(')') }
}
