/*
 * Converts BasicSettings.Thresholds to and from a JSON object with eight keys, using Moshi
 * adapters fetched once in the constructor for each value type. Reading stores each key's value in
 * a local and records in a bit mask which keys appeared. If all eight appeared, it calls the
 * constructor normally. Otherwise it calls the Kotlin default-arguments constructor through
 * reflection, so the constructor supplies its default values for the absent keys. That reflected
 * constructor is looked up on first need and cached in a shared field, and writing emits all eight
 * keys in a fixed order.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BasicSettings_ThresholdsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasicSettings.Thresholds>() {
  /**
   * The index of each name here is both its branch number in fromJson and the bit it clears in the
   * mask, so reordering the names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "groupUseDisabled",
      "groupUseOverNumber", "isOutsideEnabled", "lunchUseDisabled", "lunchUseBeforeTime",
      "nightUseDisabled", "nightUseSinceTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "akrCode")

  /**
   * One adapter is shared by all four boolean keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "groupUseDisabled")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "groupUseOverNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lunchUseBeforeTime")

  @Volatile
  private var constructorRef: Constructor<BasicSettings.Thresholds>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BasicSettings.Thresholds").append(')')
  }

  override fun fromJson(reader: JsonReader): BasicSettings.Thresholds {
    reader.beginObject()
    // Starts with every bit set, and each key read clears its own bit, from bit 0 for akrCode to
    // bit 7 for nightUseSinceTime, so a set bit among the low eight marks an absent key.
    var bitMask: Int = -1
    var akrCode: String? = null
    // Absent booleans stay false because the reflective call passes them to primitive parameters,
    // which cannot take null; while their bit stays set, the constructor ignores this placeholder.
    var groupUseDisabled: Boolean? = false
    var groupUseOverNumber: Int? = null
    var isOutsideEnabled: Boolean? = false
    var lunchUseDisabled: Boolean? = false
    var lunchUseBeforeTime: String? = null
    var nightUseDisabled: Boolean? = false
    var nightUseSinceTime: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          akrCode = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("akrCode", "akrCode", reader)
          bitMask = bitMask and 0xfffffffe.toInt()
        }
        1 -> {
          groupUseDisabled = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("groupUseDisabled", "groupUseDisabled", reader)
          bitMask = bitMask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null is accepted and still clears the bit, so null replaces the
          // default, while leaving the key out keeps the default.
          groupUseOverNumber = this.nullableIntAdapter.fromJson(reader)
          bitMask = bitMask and 0xfffffffb.toInt()
        }
        3 -> {
          isOutsideEnabled = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isOutsideEnabled", "isOutsideEnabled", reader)
          bitMask = bitMask and 0xfffffff7.toInt()
        }
        4 -> {
          lunchUseDisabled = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lunchUseDisabled", "lunchUseDisabled", reader)
          bitMask = bitMask and 0xffffffef.toInt()
        }
        5 -> {
          lunchUseBeforeTime = this.nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0xffffffdf.toInt()
        }
        6 -> {
          nightUseDisabled = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nightUseDisabled", "nightUseDisabled", reader)
          bitMask = bitMask and 0xffffffbf.toInt()
        }
        7 -> {
          nightUseSinceTime = this.nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0xffffff7f.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Worked case: JSON with only akrCode and isOutsideEnabled clears bits 0 and 3, leaving
    // 0xfffffff6, which is not 0xffffff00, so the reflective branch runs and bits 1, 2, 4, 5, 6
    // and 7 tell it which parameters to default.
    return if (bitMask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BasicSettings.Thresholds(
        akrCode = akrCode as String,
        groupUseDisabled = groupUseDisabled!!,
        groupUseOverNumber = groupUseOverNumber,
        isOutsideEnabled = isOutsideEnabled!!,
        lunchUseDisabled = lunchUseDisabled!!,
        lunchUseBeforeTime = lunchUseBeforeTime,
        nightUseDisabled = nightUseDisabled!!,
        nightUseSinceTime = nightUseSinceTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BasicSettings.Thresholds> = this.constructorRef ?:
          BasicSettings.Thresholds::class.java.getDeclaredConstructor(
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaObjectType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above: the eight values, then the mask,
      // then null for the marker parameter.
      localConstructor.newInstance(
        /* akrCode = */akrCode,
        /* groupUseDisabled = */groupUseDisabled,
        /* groupUseOverNumber = */groupUseOverNumber,
        /* isOutsideEnabled = */isOutsideEnabled,
        /* lunchUseDisabled = */lunchUseDisabled,
        /* lunchUseBeforeTime = */lunchUseBeforeTime,
        /* nightUseDisabled = */nightUseDisabled,
        /* nightUseSinceTime = */nightUseSinceTime,
        /* mask0 = */bitMask,
        /* DefaultConstructorMarker = */null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: BasicSettings.Thresholds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    this.stringAdapter.toJson(writer, value_.akrCode)
    writer.name("groupUseDisabled")
    this.booleanAdapter.toJson(writer, value_.groupUseDisabled)
    writer.name("groupUseOverNumber")
    // Null values are passed on to the writer, whose serializeNulls setting decides whether the
    // key appears in the output.
    this.nullableIntAdapter.toJson(writer, value_.groupUseOverNumber)
    writer.name("isOutsideEnabled")
    this.booleanAdapter.toJson(writer, value_.isOutsideEnabled)
    writer.name("lunchUseDisabled")
    this.booleanAdapter.toJson(writer, value_.lunchUseDisabled)
    writer.name("lunchUseBeforeTime")
    this.nullableStringAdapter.toJson(writer, value_.lunchUseBeforeTime)
    writer.name("nightUseDisabled")
    this.booleanAdapter.toJson(writer, value_.nightUseDisabled)
    writer.name("nightUseSinceTime")
    this.nullableStringAdapter.toJson(writer, value_.nightUseSinceTime)
    writer.endObject()
  }
}
