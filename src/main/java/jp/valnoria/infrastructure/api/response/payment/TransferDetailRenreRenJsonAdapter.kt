/*
 * Converts TransferDetailRenreRen to and from a JSON object with Moshi, handing each field to an
 * adapter that is resolved once from the Moshi instance at construction and then reused. Reading
 * matches each key to an index in options, collects values into nullable locals, skips unknown
 * keys, and builds the object only after the closing brace. A JSON null throws at once, and a key
 * that never appears throws when the object is built. Writing always emits all nine keys in a
 * fixed order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TransferDetailRenreRenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransferDetailRenreRen>() {
  /**
   * The index of each name here must match the branch numbers in fromJson, because selectName
   * returns a position; for example, "akrCode" yields 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transferDate", "termStartDate",
      "termEndDate", "akrCode", "transferPrice", "totalSales", "totalCommission", "transferStatus",
      "paymentInfoList")


  /**
   * One adapter serves all three date fields; the "transferDate" argument is only a label.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "transferDate")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "akrCode")


  /**
   * This single adapter is shared by transferPrice, totalSales, totalCommission and
   * transferStatus.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "transferPrice")


  /**
   * Types.newParameterizedType builds the List<PaymentInfo> type so that Moshi can resolve the
   * element adapter.
   */
  private val listOfPaymentInfoAdapter: JsonAdapter<List<TransferDetailRenreRen.PaymentInfo>> =
      moshi.adapter<List<TransferDetailRenreRen.PaymentInfo>>(Types.newParameterizedType(List::class.java,
      TransferDetailRenreRen.PaymentInfo::class.java), emptySet(), "paymentInfoList")


  override fun fromJson(reader: JsonReader): TransferDetailRenreRen {
    // Every local starts as null, so after the loop a null value means the key was absent.
    var transferDate: LocalDate? = null
    var termStartDate: LocalDate? = null
    var termEndDate: LocalDate? = null
    var akrCode: String? = null
    var transferPrice: Long? = null
    var totalSales: Long? = null
    var totalCommission: Long? = null
    var transferStatus: Long? = null
    var paymentInfoList: List<TransferDetailRenreRen.PaymentInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here with unexpectedNull, which keeps it apart from the
        // missingProperty error raised later for an absent key.
        0 -> transferDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("transferDate",
            "transferDate", reader)
        1 -> termStartDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("termStartDate",
            "termStartDate", reader)
        2 -> termEndDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("termEndDate",
            "termEndDate", reader)
        3 -> akrCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("akrCode",
            "akrCode", reader)
        4 -> transferPrice = longAdapter.fromJson(reader) ?: throw unexpectedNull("transferPrice",
            "transferPrice", reader)
        5 -> totalSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("totalSales",
            "totalSales", reader)
        6 -> totalCommission = longAdapter.fromJson(reader) ?: throw unexpectedNull("totalCommission",
            "totalCommission", reader)
        7 -> transferStatus = longAdapter.fromJson(reader) ?: throw unexpectedNull("transferStatus",
            "transferStatus", reader)
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        8 -> paymentInfoList = listOfPaymentInfoAdapter.fromJson(reader) ?: throw unexpectedNull("paymentInfoList",
            "paymentInfoList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 for a key not in options and does not consume that key, so both
          // the name and its value must be skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing, the first one in this
    // order is the one reported.
    return TransferDetailRenreRen(
        transferDate = transferDate ?: throw missingProperty("transferDate", "transferDate", reader),
        termStartDate = termStartDate ?: throw missingProperty("termStartDate", "termStartDate", reader),
        termEndDate = termEndDate ?: throw missingProperty("termEndDate", "termEndDate", reader),
        akrCode = akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
        transferPrice = transferPrice ?: throw missingProperty("transferPrice", "transferPrice", reader),
        totalSales = totalSales ?: throw missingProperty("totalSales", "totalSales", reader),
        totalCommission = totalCommission ?: throw missingProperty("totalCommission",
            "totalCommission", reader),
        transferStatus = transferStatus ?: throw missingProperty("transferStatus", "transferStatus", reader),
        paymentInfoList = paymentInfoList ?: throw missingProperty("paymentInfoList",
            "paymentInfoList", reader)
    )
}


  /**
   * Null is refused here, so a caller that needs to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TransferDetailRenreRen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order regardless of the order in which the input was read.
    writer.beginObject()
    writer.name("transferDate")
    localDateAdapter.toJson(writer, value_.transferDate)
    writer.name("termStartDate")
    localDateAdapter.toJson(writer, value_.termStartDate)
    writer.name("termEndDate")
    localDateAdapter.toJson(writer, value_.termEndDate)
    writer.name("akrCode")
    stringAdapter.toJson(writer, value_.akrCode)
    writer.name("transferPrice")
    longAdapter.toJson(writer, value_.transferPrice)
    writer.name("totalSales")
    longAdapter.toJson(writer, value_.totalSales)
    writer.name("totalCommission")
    longAdapter.toJson(writer, value_.totalCommission)
    writer.name("transferStatus")
    longAdapter.toJson(writer, value_.transferStatus)
    writer.name("paymentInfoList")
    listOfPaymentInfoAdapter.toJson(writer, value_.paymentInfoList)
    writer.endObject()
}


  override fun toString(): String {
    return buildString(42) {
      append("GeneratedJsonAdapter(").append("TransferDetailRenreRen").append(')')
    }
  }
}
