/*
 * Converts TransferMasterDto to and from a JSON object with eight keys, handing each value to a
 * Moshi adapter obtained once at construction. fromJson collects values into locals and checks the
 * required ones. It then builds the object one of two ways. If createdAt was present, it calls the
 * primary constructor directly. If not, it calls the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef, so createdAt takes its declared default. toJson always
 * writes every key, so its own output reads back through the direct path.
 */
package jp.valnoria.viewmodel.transferList

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.picker.date.MonthRange
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.PaymentMasterStore
import java.lang.reflect.Constructor
import java.time.YearMonth

/**
 * [TransferMasterDto] 用 Moshi JsonAdapter
 *
 * createdAt が含まれない場合はデフォルト値付きコンストラクタを
 * リフレクションで呼び出す。
 */
class TransferMasterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransferMasterDto>() {
  /**
   * Key order here sets the indices selectName returns in fromJson, so reordering keys means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "paymentMasters",
      "selectableStores",
      "akrCodesSpec",
      "selectedStores",
      "monthRange",
      "batchMonth",
      "batchAlertDate",
      "createdAt",
    )

  private val listOfPaymentMasterStoreAdapter: JsonAdapter<List<PaymentMasterStore>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, PaymentMasterStore::class.java),
      emptySet(),
      "paymentMasters",
    )

  /**
   * Reused for both selectableStores and selectedStores.
   */
  private val mapOfStringStoreAdapter: JsonAdapter<Map<String, Store>> =
    moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java, Store::class.java),
      emptySet(),
      "selectableStores",
    )

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
    moshi.adapter(
      Types.newParameterizedType(Set::class.java, String::class.java),
      emptySet(),
      "akrCodesSpec",
    )

  private val yearMonthRangeAdapter: JsonAdapter<MonthRange> =
    moshi.adapter(MonthRange::class.java, emptySet(), "monthRange")

  private val yearMonthAdapter: JsonAdapter<YearMonth> =
    moshi.adapter(YearMonth::class.java, emptySet(), "batchMonth")

  /**
   * batchAlertDate is the only value read without a null check, so an explicit JSON null or an
   * absent key both leave the local null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "batchAlertDate")

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "createdAt")

  // デフォルト値付きコンストラクタのキャッシュ
  @Volatile
  private var constructorRef: Constructor<TransferMasterDto>? = null

  /**
   * Reads one JSON object. A key that appears more than once keeps its last value, and any key not
   * in options is skipped.
   */
  override fun fromJson(reader: JsonReader): TransferMasterDto {
    var paymentMasters: List<PaymentMasterStore>? = null
    var selectableStores: Map<String, Store>? = null
    var akrCodesSpec: Set<String>? = null
    var selectedStores: Map<String, Store>? = null
    var monthRange: MonthRange? = null
    var batchMonth: YearMonth? = null
    var batchAlertDate: String? = null
    // 0L is only a placeholder. When createdAt is absent, bit 7 of mask0 stays set, and the
    // default-argument constructor ignores this value in favour of the declared default.
    var createdAt: Long? = 0L
    // mask0 is the default-argument bit mask, where a set bit asks the synthetic constructor to
    // use that parameter's default. -1 sets every bit; only createdAt's bit (index 7, value 128)
    // is ever cleared, giving -1 and not 128 = -129.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMasters =
            listOfPaymentMasterStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMasters", "paymentMasters", reader)
        }
        1 -> {
          selectableStores =
            mapOfStringStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectableStores", "selectableStores", reader)
        }
        2 -> {
          akrCodesSpec =
            setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCodesSpec", "akrCodesSpec", reader)
        }
        3 -> {
          selectedStores =
            mapOfStringStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedStores", "selectedStores", reader)
        }
        4 -> {
          monthRange =
            yearMonthRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthRange", "monthRange", reader)
        }
        5 -> {
          batchMonth =
            yearMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchMonth", "batchMonth", reader)
        }
        6 -> {
          batchAlertDate = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          // An explicit JSON null for createdAt throws instead of falling back to the default.
          createdAt =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
          mask0 = -129
        }
        -1 -> {
          // Unknown names are consumed together with their value so the loop can move on to the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -129 means createdAt was read, so every argument is known and the primary constructor can be
    // called directly. createdAt!! cannot fail, because the local only ever holds 0L or a non-null
    // read value.
    return if (mask0 == -129) {
      if (paymentMasters == null) throw Util.missingProperty("paymentMasters", "paymentMasters", reader)
      if (selectableStores == null) throw Util.missingProperty("selectableStores", "selectableStores", reader)
      if (akrCodesSpec == null) throw Util.missingProperty("akrCodesSpec", "akrCodesSpec", reader)
      if (selectedStores == null) throw Util.missingProperty("selectedStores", "selectedStores", reader)
      if (monthRange == null) throw Util.missingProperty("monthRange", "monthRange", reader)
      if (batchMonth == null) throw Util.missingProperty("batchMonth", "batchMonth", reader)
      TransferMasterDto(
        paymentMasters = paymentMasters,
        selectableStores = selectableStores,
        akrCodesSpec = akrCodesSpec,
        selectedStores = selectedStores,
        monthRange = monthRange,
        batchMonth = batchMonth,
        batchAlertDate = batchAlertDate,
        createdAt = createdAt!!,
      )
    } else {
      // The parameter list must match the synthetic constructor exactly: the eight property types
      // in the order passed to newInstance, with primitive long for createdAt, then the int mask
      // and the DefaultConstructorMarker. Adding, removing or retyping a property requires
      // updating this list.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TransferMasterDto> = this.constructorRef
        ?: TransferMasterDto::class.java.getDeclaredConstructor(
          List::class.java,
          Map::class.java,
          Set::class.java,
          Map::class.java,
          MonthRange::class.java,
          YearMonth::class.java,
          String::class.java,
          Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).apply { constructorRef = this }
      if (paymentMasters == null) throw Util.missingProperty("paymentMasters", "paymentMasters", reader)
      if (selectableStores == null) throw Util.missingProperty("selectableStores", "selectableStores", reader)
      if (akrCodesSpec == null) throw Util.missingProperty("akrCodesSpec", "akrCodesSpec", reader)
      if (selectedStores == null) throw Util.missingProperty("selectedStores", "selectedStores", reader)
      if (monthRange == null) throw Util.missingProperty("monthRange", "monthRange", reader)
      if (batchMonth == null) throw Util.missingProperty("batchMonth", "batchMonth", reader)
      // Passes mask0, still -1 on this path, and null for the marker argument; createdAt here is
      // the 0L placeholder.
      localConstructor.newInstance(
        paymentMasters,
        selectableStores,
        akrCodesSpec,
        selectedStores,
        monthRange,
        batchMonth,
        batchAlertDate,
        createdAt,
        mask0,
        null,
      )
    }
  }

  /**
   * Writes all eight keys, createdAt included, so the output always reads back through the direct
   * constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: TransferMasterDto?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("paymentMasters")
    listOfPaymentMasterStoreAdapter.toJson(writer, value_.paymentMasters)
    writer.name("selectableStores")
    mapOfStringStoreAdapter.toJson(writer, value_.selectableStores)
    writer.name("akrCodesSpec")
    setOfStringAdapter.toJson(writer, value_.akrCodesSpec)
    writer.name("selectedStores")
    mapOfStringStoreAdapter.toJson(writer, value_.selectedStores)
    writer.name("monthRange")
    yearMonthRangeAdapter.toJson(writer, value_.monthRange)
    writer.name("batchMonth")
    yearMonthAdapter.toJson(writer, value_.batchMonth)
    writer.name("batchAlertDate")
    nullableStringAdapter.toJson(writer, value_.batchAlertDate)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 characters for the prefix, 17 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("TransferMasterDto").append(')')
  }
}
