/*
 * Converts BudgetSalesDaily to and from a JSON object using LocalDate, Long and nullable Boolean
 * adapters taken once from the Moshi instance. fromJson reads each key into a local and uses a bit
 * mask to record whether the defaulted isNationalHoliday key appeared. It then builds the object
 * through the normal constructor, or through Kotlin's synthetic defaults constructor, which it
 * finds by reflection and caches in constructorRef. A required key given as null fails as soon as
 * it is read, while a required key that is absent fails after the object is closed.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate

class BudgetSalesDailyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BudgetSalesDaily>() {
  /**
   * The order of these keys fixes the indices that selectName returns, so branches 0 to 5 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("businessDate", "dinnerSales", "lunchSales", "outsideSales", "sales",
      "isNationalHoliday")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "businessDate")

  /**
   * This adapter is shared by all four Long amounts, and the field name passed here only appears
   * in error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "dinnerSales")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isNationalHoliday")

  @Volatile
  private var constructorRef: Constructor<BudgetSalesDaily>? = null

  override fun fromJson(reader: JsonReader): BudgetSalesDaily {
    var businessDate: LocalDate? = null
    var dinnerSales: Long? = null
    var lunchSales: Long? = null
    var outsideSales: Long? = null
    var sales: Long? = null
    var isNationalHoliday: Boolean? = null
    // Every bit starts set; bit 5 (0x20) stands for isNationalHoliday, the sixth constructor
    // parameter, and stays set when that key is absent, so the defaults constructor applies its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are skipped along with their values, and a repeated known
          // key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> businessDate = localDateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "businessDate", "businessDate", reader)
        1 -> dinnerSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "dinnerSales", "dinnerSales", reader)
        2 -> lunchSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "lunchSales", "lunchSales", reader)
        3 -> outsideSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "outsideSales", "outsideSales", reader)
        4 -> sales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sales", "sales",
            reader)
        5 -> {
          // An explicit JSON null is accepted here and still counts as present, so the bit is
          // cleared.
          isNationalHoliday = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // Example: with the key present, -1 and 0x20.inv() gives 0xffffffdf, so the plain constructor
    // runs; without the key the mask stays -1 and the reflective path passes it on.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BudgetSalesDaily(
          businessDate = businessDate ?: throw JsonUtil.missingProperty("businessDate",
              "businessDate", reader),
          dinnerSales = dinnerSales ?: throw JsonUtil.missingProperty("dinnerSales", "dinnerSales",
              reader),
          lunchSales = lunchSales ?: throw JsonUtil.missingProperty("lunchSales", "lunchSales",
              reader),
          outsideSales = outsideSales ?: throw JsonUtil.missingProperty("outsideSales",
              "outsideSales", reader),
          sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader),
          isNationalHoliday = isNationalHoliday
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BudgetSalesDaily> = this.constructorRef ?:
          BudgetSalesDaily::class.java.getDeclaredConstructor(LocalDate::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
      it }
      // The mask tells the synthetic constructor which parameters to replace with their defaults,
      // and the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          businessDate ?: throw JsonUtil.missingProperty("businessDate", "businessDate", reader),
          dinnerSales ?: throw JsonUtil.missingProperty("dinnerSales", "dinnerSales", reader),
          lunchSales ?: throw JsonUtil.missingProperty("lunchSales", "lunchSales", reader),
          outsideSales ?: throw JsonUtil.missingProperty("outsideSales", "outsideSales", reader),
          sales ?: throw JsonUtil.missingProperty("sales", "sales", reader),
          isNationalHoliday,
          mask0,
          /* DefaultConstructorMarker */ null
              )
      
    }
  }

  /**
   * Keys are written in the same order as the options list, and isNationalHoliday is written even
   * when null, leaving the output of that null to the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: BudgetSalesDaily?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(
        "businessDate")
    localDateAdapter.toJson(writer, value.businessDate)
    writer.name(
        "dinnerSales")
    longAdapter.toJson(writer, value.dinnerSales)
    writer.name(
        "lunchSales")
    longAdapter.toJson(writer, value.lunchSales)
    writer.name(
        "outsideSales")
    longAdapter.toJson(writer, value.outsideSales)
    writer.name(
        "sales")
    longAdapter.toJson(writer, value.sales)
    writer.name(
        "isNationalHoliday")
    nullableBooleanAdapter.toJson(writer, value.isNationalHoliday)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 characters for the prefix, 16 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BudgetSalesDaily").append(')') }
}
