/*
 * Converts PaymentSummary to and from a JSON object with nine keys: five numeric totals and four
 * arrays of nested records. Scalars go through two Long adapters, one rejecting null and one
 * allowing it. Each array has its own List adapter, which Moshi builds from a parameterized type
 * and which parses every element with the element type's adapter. fromJson gathers values in any
 * key order and checks for missing required keys only after the object closes. toJson writes the
 * nine fields back in a fixed order.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PaymentSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSummary>() {
  /**
   * Positions here must match the when branches 0 to 8 in fromJson; for example totalCommission is
   * fifth, so selectName returns 4 for it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalTransferPrice",
      "totalFutureTransferPrice", "totalSales", "waitingTotalSales", "totalCommission",
      "transferDailySalesList", "gopTransferDailySalesList", "transferInfoList",
      "gopTransferInfoList")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "totalTransferPrice")

  /**
   * javaObjectType requests the boxed java.lang.Long, so this adapter can return null for a JSON
   * null, which totalSales and waitingTotalSales rely on.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "totalSales")

  /**
   * A parameterized List type makes each element parse as TransferDailySalesRenreRen instead of a
   * raw map.
   */
  private val listOfTransferDailySalesRenreRenAdapter:
      JsonAdapter<List<TransferDailySalesRenreRen>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TransferDailySalesRenreRen::class.java), emptySet(), "transferDailySalesList")

  /**
   * This follows the same pattern as the adapter above, for the gop daily-sales list; an empty
   * JSON array gives an empty list, while a JSON null fails in fromJson.
   */
  private val listOfTransferDailySalesGopAdapter: JsonAdapter<List<TransferDailySalesGop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransferDailySalesGop::class.java),
      emptySet(), "gopTransferDailySalesList")

  private val listOfTransferInfoRenreRenAdapter: JsonAdapter<List<TransferInfoRenreRen>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransferInfoRenreRen::class.java),
      emptySet(), "transferInfoList")

  private val listOfTransferInfoGopAdapter: JsonAdapter<List<TransferInfoGop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransferInfoGop::class.java),
      emptySet(), "gopTransferInfoList")

  public override fun fromJson(reader: JsonReader): PaymentSummary {
    var totalTransferPrice: Long? = null
    var totalFutureTransferPrice: Long? = null
    var totalSales: Long? = null
    var waitingTotalSales: Long? = null
    var totalCommission: Long? = null
    var transferDailySalesList: List<TransferDailySalesRenreRen>? = null
    var gopTransferDailySalesList: List<TransferDailySalesGop>? = null
    var transferInfoList: List<TransferInfoRenreRen>? = null
    var gopTransferInfoList: List<TransferInfoGop>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalTransferPrice = longAdapter.fromJson(reader) ?: throw unexpectedNull("totalTransferPrice", "totalTransferPrice", reader)

        1 -> totalFutureTransferPrice = longAdapter.fromJson(reader) ?: throw unexpectedNull("totalFutureTransferPrice", "totalFutureTransferPrice", reader)

        // totalSales and waitingTotalSales accept an explicit null and stay null when absent,
        // unlike the other three totals.
        2 -> totalSales = nullableLongAdapter.fromJson(reader)
        3 -> waitingTotalSales = nullableLongAdapter.fromJson(reader)
        4 -> totalCommission = longAdapter.fromJson(reader) ?: throw unexpectedNull("totalCommission", "totalCommission", reader)

        // A null array value fails at once through unexpectedNull; an empty array is accepted, so
        // after parsing these lists can be empty but never null.
        5 -> transferDailySalesList = listOfTransferDailySalesRenreRenAdapter.fromJson(reader) ?: throw unexpectedNull("transferDailySalesList", "transferDailySalesList", reader)

        6 -> gopTransferDailySalesList = listOfTransferDailySalesGopAdapter.fromJson(reader) ?: throw unexpectedNull("gopTransferDailySalesList", "gopTransferDailySalesList", reader)

        7 -> transferInfoList = listOfTransferInfoRenreRenAdapter.fromJson(reader) ?: throw unexpectedNull("transferInfoList", "transferInfoList", reader)

        8 -> gopTransferInfoList = listOfTransferInfoGopAdapter.fromJson(reader) ?: throw unexpectedNull("gopTransferInfoList", "gopTransferInfoList", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in argument order, so when several are missing the error names the
    // first one; a JSON body of {} therefore fails on totalTransferPrice.
    return PaymentSummary(
        totalTransferPrice = totalTransferPrice ?: throw missingProperty("totalTransferPrice",
            "totalTransferPrice", reader),
        totalFutureTransferPrice = totalFutureTransferPrice ?: throw missingProperty("totalFutureTransferPrice", "totalFutureTransferPrice", reader),
        totalSales = totalSales,
        waitingTotalSales = waitingTotalSales,
        totalCommission = totalCommission ?: throw missingProperty("totalCommission",
            "totalCommission", reader),
        transferDailySalesList = transferDailySalesList ?: throw missingProperty("transferDailySalesList", "transferDailySalesList", reader),
        gopTransferDailySalesList = gopTransferDailySalesList ?: throw missingProperty("gopTransferDailySalesList", "gopTransferDailySalesList", reader),
        transferInfoList = transferInfoList ?: throw missingProperty("transferInfoList",
            "transferInfoList", reader),
        gopTransferInfoList = gopTransferInfoList ?: throw missingProperty("gopTransferInfoList",
            "gopTransferInfoList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaymentSummary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalTransferPrice")
    longAdapter.toJson(writer, value.totalTransferPrice)
    writer.name("totalFutureTransferPrice")
    longAdapter.toJson(writer, value.totalFutureTransferPrice)
    writer.name("totalSales")
    // Null totals are passed to the writer as nulls; whether the key then appears depends on the
    // JsonWriter's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value.totalSales)
    writer.name("waitingTotalSales")
    nullableLongAdapter.toJson(writer, value.waitingTotalSales)
    writer.name("totalCommission")
    longAdapter.toJson(writer, value.totalCommission)
    writer.name("transferDailySalesList")
    // Each list is written as a JSON array, with its elements encoded by the element adapter Moshi
    // resolved for the list's type.
    listOfTransferDailySalesRenreRenAdapter.toJson(writer, value.transferDailySalesList)
    writer.name("gopTransferDailySalesList")
    listOfTransferDailySalesGopAdapter.toJson(writer, value.gopTransferDailySalesList)
    writer.name("transferInfoList")
    listOfTransferInfoRenreRenAdapter.toJson(writer, value.transferInfoList)
    writer.name("gopTransferInfoList")
    listOfTransferInfoGopAdapter.toJson(writer, value.gopTransferInfoList)
    writer.endObject()
  }

  /**
   * 36 = 21 for GeneratedJsonAdapter( + 14 for PaymentSummary + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentSummary").append(')')
    }
}
