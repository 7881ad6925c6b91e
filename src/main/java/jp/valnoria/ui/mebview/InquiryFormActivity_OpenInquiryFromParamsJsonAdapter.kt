/*
 * Reads and writes InquiryFormActivity.OpenInquiryFromParams as a JSON object with Moshi. fromJson
 * walks the object's names through a fixed options table and rejects explicit nulls for the four
 * required strings. It records which of the three optional strings appeared in a bitmask. When all
 * three appeared it calls the ordinary constructor. Otherwise it calls the reflective defaults
 * constructor, looked up once and cached in constructorRef, so absent optional fields keep their
 * declared defaults. toJson always emits all seven names in a fixed order.
 */
package jp.valnoria.ui.mebview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class InquiryFormActivity_OpenInquiryFromParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InquiryFormActivity.OpenInquiryFromParams>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must keep this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "viewName",
      "serviceType", "from", "title", "osType", "catalogId")

  /**
   * The three optional fields (akrCode, osType and catalogId) share this adapter, and the four
   * required ones share stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "akrCode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "viewName")

  /**
   * Caches the reflective constructor across calls; two threads may both look it up, and either
   * result can be stored.
   */
  @Volatile
  private var constructorRef: Constructor<InquiryFormActivity.OpenInquiryFromParams>? = null

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("InquiryFormActivity.OpenInquiryFromParams").append(')')
    }

  override fun fromJson(reader: JsonReader): InquiryFormActivity.OpenInquiryFromParams {
    var akrCode: String? = null
    var viewName: String? = null
    var serviceType: String? = null
    var from: String? = null
    var title: String? = null
    var osType: String? = null
    var catalogId: String? = null
    // Starts with every bit set. Reading an optional field clears its bit: bit 0 for akrCode, bit
    // 5 for osType and bit 6 for catalogId. A set bit later means that field should take its
    // default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1; the value is skipped, so extra JSON keys are ignored.
      when (reader.selectName(options)) {
        0 -> {
          akrCode = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default.
          mask = mask and 0xfffffffe.toInt()
        }
        // An explicit null for a required field fails right here; a field that is absent entirely
        // fails only after endObject.
        1 -> viewName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewName",
              "viewName", reader)
        2 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
              "serviceType", reader)
        3 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
              reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        5 -> {
          osType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          catalogId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff9e is -1 with bits 0, 5 and 6 cleared, meaning all three optional fields were
    // present. For example, if catalogId is missing, mask is 0xffffffde, which differs, so the
    // defaults path runs.
    if (mask == 0xffffff9e.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return InquiryFormActivity.OpenInquiryFromParams(
        akrCode = akrCode,
        viewName = viewName ?: throw Util.missingProperty("viewName", "viewName", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
            reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        osType = osType,
        catalogId = catalogId,
      )
    } else {
      // Looks up the constructor that takes the seven strings plus an int mask and a marker;
      // Kotlin gives each parameter whose mask bit is set its declared default.
      val localConstructor: Constructor<InquiryFormActivity.OpenInquiryFromParams> = this.constructorRef ?:
          InquiryFormActivity.OpenInquiryFromParams::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Required fields are still checked before the call; the trailing null fills the marker
      // slot.
      return localConstructor.newInstance(
        akrCode,
        viewName ?: throw Util.missingProperty("viewName", "viewName", reader),
        serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
        from ?: throw Util.missingProperty("from", "from", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        osType,
        catalogId,
        mask,
        null
      )
    }
  }

  /**
   * Needs a non-null value; a nullable use must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: InquiryFormActivity.OpenInquiryFromParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    nullableStringAdapter.toJson(writer, value_.akrCode)
    writer.name("viewName")
    stringAdapter.toJson(writer, value_.viewName)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("osType")
    nullableStringAdapter.toJson(writer, value_.osType)
    writer.name("catalogId")
    nullableStringAdapter.toJson(writer, value_.catalogId)
    writer.endObject()
  }
}
