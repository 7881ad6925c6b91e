/*
 * Converts PaymentMasterStore to and from JSON, reading akrCode through a non-null string adapter
 * and both month fields through a nullable one. A missing or null akrCode fails the read, while
 * absent or null month keys leave those fields null. Unknown keys are skipped, and toJson writes
 * the three fields in a fixed order.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PaymentMasterStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMasterStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "minTransferMonth",
      "minPaymentMonth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "akrCode")

  /**
   * Both month fields share this adapter; because it is typed String?, a JSON null comes back as
   * null instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "minTransferMonth")

  public override fun fromJson(reader: JsonReader): PaymentMasterStore {
    var akrCode: String? = null
    var minTransferMonth: String? = null
    var minPaymentMonth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> akrCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("akrCode", "akrCode",
            reader)

        // There is no null check here: an explicit null and an absent key both end as null, so the
        // two cases cannot be told apart after parsing.
        1 -> minTransferMonth = nullableStringAdapter.fromJson(reader)
        2 -> minPaymentMonth = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMasterStore(
        akrCode = akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
        minTransferMonth = minTransferMonth,
        minPaymentMonth = minPaymentMonth
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaymentMasterStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    stringAdapter.toJson(writer, value.akrCode)
    writer.name("minTransferMonth")
    nullableStringAdapter.toJson(writer, value.minTransferMonth)
    writer.name("minPaymentMonth")
    nullableStringAdapter.toJson(writer, value.minPaymentMonth)
    writer.endObject()
  }

  /**
   * 40 = 21 for GeneratedJsonAdapter( + 18 for PaymentMasterStore + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaymentMasterStore").append(')')
    }
}
