/*
 * Converts between JSON objects and CrossSellData with Moshi. fromJson matches each key against a
 * fixed name table, decodes its value with a delegate adapter, and builds the result only after
 * the object is closed. toJson writes every property back in a fixed order. akrCode, title,
 * serviceType, from and viewName must be present and non-null, while transitionType and catalogId
 * may be absent or null. When either optional key is missing, the value is built through Kotlin's
 * defaults constructor, which is looked up by reflection once and cached in constructorRef.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class CrossSellDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CrossSellData>() {
    /**
     * selectName returns a key's position in this list, so this order must match the indices 0 to
     * 6 handled in fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "title",
            "serviceType", "from", "viewName", "transitionType", "catalogId")

    /**
     * Shared by akrCode, title, from and viewName, even though it was built with the akrCode name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "akrCode")

    /**
     * Decodes serviceType as a JSON array of strings, requested as a MutableList<String> type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "serviceType")

    /**
     * Used for transitionType and catalogId, so a JSON null decodes to a Kotlin null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "transitionType")

    @Volatile
    private var constructorRef: Constructor<CrossSellData>? = null

    public override fun fromJson(reader: JsonReader): CrossSellData {
        var akrCode: String? = null
        var title: String? = null
        var serviceType: List<String>? = null
        var from: String? = null
        var viewName: String? = null
        var transitionType: String? = null
        var catalogId: String? = null
        // Bits of properties that were read; cleared bits keep the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with a JSON null throws via Util.unexpectedNull at once; a repeated
                // key keeps its last value.
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("akrCode", "akrCode", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("title",
                        "title", reader)
                2 -> serviceType = listOfStringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("serviceType", "serviceType", reader)
                3 -> from = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("from", "from",
                        reader)
                4 -> viewName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("viewName",
                        "viewName", reader)
                5 -> {
                    transitionType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5, the position of transitionType among the constructor
                    // parameters, so the value read, even null, replaces the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    catalogId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 for catalogId in the same way.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both optional keys read, -1 loses 0x60 and becomes 0xffffff9f. If only
        // transitionType was read, the mask stays 0xffffffdf, and the defaults constructor treats
        // the bit 6 that is still set as an instruction to give catalogId its default.
        if (mask0 == 0xffffff9f.toInt()) {
            // All optional properties were present.
            return CrossSellData(
                akrCode = akrCode ?: throw com.squareup.moshi.internal.Util.missingProperty("akrCode", "akrCode", reader),
                title = title ?: throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),
                serviceType = serviceType ?: throw com.squareup.moshi.internal.Util.missingProperty("serviceType", "serviceType",
                        reader),
                from = from ?: throw com.squareup.moshi.internal.Util.missingProperty("from", "from", reader),
                viewName = viewName ?: throw com.squareup.moshi.internal.Util.missingProperty("viewName", "viewName", reader),
                transitionType = transitionType,
                catalogId = catalogId,
            )
        } else {
            // Use the defaults constructor for missing optional properties.
            val localConstructor: Constructor<CrossSellData> = this.constructorRef
                    ?: CrossSellData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required keys absent from the object throw via Util.missingProperty here, after the whole object
            // was consumed.
            return localConstructor.newInstance(
                akrCode ?: throw com.squareup.moshi.internal.Util.missingProperty("akrCode", "akrCode", reader),
                title ?: throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),
                serviceType ?: throw com.squareup.moshi.internal.Util.missingProperty("serviceType", "serviceType", reader),
                from ?: throw com.squareup.moshi.internal.Util.missingProperty("from", "from", reader),
                viewName ?: throw com.squareup.moshi.internal.Util.missingProperty("viewName", "viewName", reader),
                transitionType,
                catalogId,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all seven keys in declaration order. A null optional property goes out as a JSON
     * null, which the writer drops unless its serializeNulls setting is on.
     */
    public override fun toJson(writer: JsonWriter, value: CrossSellData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("serviceType")
        listOfStringAdapter.toJson(writer, value.serviceType)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("viewName")
        stringAdapter.toJson(writer, value.viewName)
        writer.name("transitionType")
        nullableStringAdapter.toJson(writer, value.transitionType)
        writer.name("catalogId")
        nullableStringAdapter.toJson(writer, value.catalogId)
        writer.endObject()
    }

    /**
     * The capacity 35 equals the length of the produced text, GeneratedJsonAdapter(CrossSellData).
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CrossSellData").append(')') }
}
