/*
 * Converts RealTimeStoreStatus to and from a JSON object with Moshi, keyed by the Kotlin property
 * names. fromJson reads the fields in any order into local variables, skips unknown names, and
 * builds the data class once endObject has been read. Required values that come as JSON null fail
 * at once with unexpectedNull. Required values that never appear fail with missingProperty when
 * the object is built. toJson writes all seventeen properties in the fixed order of the options
 * list.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDateTime

import jp.valnoria.infrastructure.api.response.ApiStatus

class RealTimeStoreStatusJsonAdapter(moshi: Moshi) : JsonAdapter<RealTimeStoreStatus>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order. Reordering or inserting a name without renumbering those
   * branches sends values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "akrCode",
      "customerNum",
      "dailyBudget",
      "exDiscAmmount",
      "responseDateTime",
      "sales",
      "setNum",
      "totalReservePersonNum",
      "totalReserveSetNum",
      "waitCheckReservePersonNum",
      "waitCheckReserveSetNum",
      "waitVisitReservePersonNum",
      "waitVisitReserveSetNum",
      "regiApiStatus",
      "rbApiStatus",
      "customerPayment",
      "salesGoalRate"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")

  /**
   * One adapter serves all eleven Long? properties. It is built with javaObjectType, the boxed
   * Long, so a JSON null reads as Kotlin null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "customerNum")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "responseDateTime")

  /**
   * Shared by regiApiStatus and rbApiStatus; their required-value checks are made separately in
   * fromJson.
   */
  private val apiStatusAdapter: JsonAdapter<ApiStatus> =
      moshi.adapter(ApiStatus::class.java, emptySet(), "regiApiStatus")

  /**
   * Uses the primitive long type, unlike nullableLongAdapter, because customerPayment is a
   * non-null Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "customerPayment")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "salesGoalRate")

  /**
   * Produces "GeneratedJsonAdapter(RealTimeStoreStatus)"; the number is only the builder's
   * starting capacity.
   */
  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(").append("RealTimeStoreStatus").append(')').toString()

  override fun fromJson(reader: JsonReader): RealTimeStoreStatus {
    reader.beginObject()

    // Every local starts as null, even for required properties, so that a name absent from the
    // JSON can be told apart from one that was read.
    var akrCode: String? = null
    var customerNum: Long? = null
    var dailyBudget: Long? = null
    var exDiscAmmount: Long? = null
    var responseDateTime: LocalDateTime? = null
    var sales: Long? = null
    var setNum: Long? = null
    var totalReservePersonNum: Long? = null
    var totalReserveSetNum: Long? = null
    var waitCheckReservePersonNum: Long? = null
    var waitCheckReserveSetNum: Long? = null
    var waitVisitReservePersonNum: Long? = null
    var waitVisitReserveSetNum: Long? = null
    var regiApiStatus: ApiStatus? = null
    var rbApiStatus: ApiStatus? = null
    var customerPayment: Long? = null
    var salesGoalRate: Double? = null
    // If a name appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field that comes as JSON null fails here, before the rest of the object is
        // read.
        0 -> akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode",
            "akrCode", reader)
        // For nullable fields, an explicit null and a missing name both leave null. For example,
        // {"customerNum":null} and {} both give customerNum = null.
        1 -> customerNum = nullableLongAdapter.fromJson(reader)
        2 -> dailyBudget = nullableLongAdapter.fromJson(reader)
        3 -> exDiscAmmount = nullableLongAdapter.fromJson(reader)
        4 -> responseDateTime = localDateTimeAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("responseDateTime", "responseDateTime", reader)
        5 -> sales = nullableLongAdapter.fromJson(reader)
        6 -> setNum = nullableLongAdapter.fromJson(reader)
        7 -> totalReservePersonNum = nullableLongAdapter.fromJson(reader)
        8 -> totalReserveSetNum = nullableLongAdapter.fromJson(reader)
        9 -> waitCheckReservePersonNum = nullableLongAdapter.fromJson(reader)
        10 -> waitCheckReserveSetNum = nullableLongAdapter.fromJson(reader)
        11 -> waitVisitReservePersonNum = nullableLongAdapter.fromJson(reader)
        12 -> waitVisitReserveSetNum = nullableLongAdapter.fromJson(reader)
        13 -> regiApiStatus = apiStatusAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("regiApiStatus", "regiApiStatus", reader)
        14 -> rbApiStatus = apiStatusAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("rbApiStatus", "rbApiStatus", reader)
        15 -> customerPayment = longAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("customerPayment", "customerPayment", reader)
        16 -> salesGoalRate = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared are caught here. For example, a response without
    // "rbApiStatus" reads to the end and then throws missingProperty for that name.
    return RealTimeStoreStatus(
        akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
        customerNum = customerNum,
        dailyBudget = dailyBudget,
        exDiscAmmount = exDiscAmmount,
        responseDateTime =
        responseDateTime ?: throw JsonUtil.missingProperty("responseDateTime", "responseDateTime", reader),
        sales = sales,
        setNum = setNum,
        totalReservePersonNum = totalReservePersonNum,
        totalReserveSetNum = totalReserveSetNum,
        waitCheckReservePersonNum = waitCheckReservePersonNum,
        waitCheckReserveSetNum = waitCheckReserveSetNum,
        waitVisitReservePersonNum = waitVisitReservePersonNum,
        waitVisitReserveSetNum = waitVisitReserveSetNum,
        regiApiStatus = regiApiStatus ?: throw JsonUtil.missingProperty("regiApiStatus", "regiApiStatus",
            reader),
        rbApiStatus = rbApiStatus ?: throw JsonUtil.missingProperty("rbApiStatus", "rbApiStatus", reader),
        customerPayment = customerPayment ?: throw JsonUtil.missingProperty("customerPayment",
            "customerPayment", reader),
        salesGoalRate = salesGoalRate
    )
  }

  /**
   * Every property is written with its name, and nullable ones pass their null to the adapter, so
   * the output keeps the same key set that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value: RealTimeStoreStatus?) {
    // This adapter rejects a null top-level value itself, so callers with a nullable
    // RealTimeStoreStatus must wrap it with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    stringAdapter.toJson(writer, value.akrCode)
    writer.name("customerNum")
    nullableLongAdapter.toJson(writer, value.customerNum)
    writer.name("dailyBudget")
    nullableLongAdapter.toJson(writer, value.dailyBudget)
    writer.name("exDiscAmmount")
    nullableLongAdapter.toJson(writer, value.exDiscAmmount)
    writer.name("responseDateTime")
    localDateTimeAdapter.toJson(writer, value.responseDateTime)
    writer.name("sales")
    nullableLongAdapter.toJson(writer, value.sales)
    writer.name("setNum")
    nullableLongAdapter.toJson(writer, value.setNum)
    writer.name("totalReservePersonNum")
    nullableLongAdapter.toJson(writer, value.totalReservePersonNum)
    writer.name("totalReserveSetNum")
    nullableLongAdapter.toJson(writer, value.totalReserveSetNum)
    writer.name("waitCheckReservePersonNum")
    nullableLongAdapter.toJson(writer, value.waitCheckReservePersonNum)
    writer.name("waitCheckReserveSetNum")
    nullableLongAdapter.toJson(writer, value.waitCheckReserveSetNum)
    writer.name("waitVisitReservePersonNum")
    nullableLongAdapter.toJson(writer, value.waitVisitReservePersonNum)
    writer.name("waitVisitReserveSetNum")
    nullableLongAdapter.toJson(writer, value.waitVisitReserveSetNum)
    writer.name("regiApiStatus")
    apiStatusAdapter.toJson(writer, value.regiApiStatus)
    writer.name("rbApiStatus")
    apiStatusAdapter.toJson(writer, value.rbApiStatus)
    writer.name("customerPayment")
    longAdapter.toJson(writer, value.customerPayment)
    writer.name("salesGoalRate")
    nullableDoubleAdapter.toJson(writer, value.salesGoalRate)
    writer.endObject()
  }
}
