/*
 * Reads and writes SalesDisassembleSettingListViewModelState as a JSON object whose only key is
 * storeThresholds. The list is handed to a Moshi adapter for List<StoreThreshold>, which relies on
 * the StoreThreshold adapter for each element. fromJson records in mask0 whether the key appeared.
 * It then chooses between the plain constructor and a reflected constructor that applies the
 * Kotlin default, and caches the reflected one in constructorRef.
 */
package jp.valnoria.domain.interActivity.salesDisassembleSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class SalesDisassembleSettingListViewModelStateJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SalesDisassembleSettingListViewModelState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeThresholds")

    private val nullableListOfStoreThresholdAdapter: JsonAdapter<List<StoreThreshold>?> =
            moshi.adapter<List<StoreThreshold>?>(Types.newParameterizedType(List::class.java, StoreThreshold::class.java), emptySet(), "storeThresholds")

    @Volatile
    private var constructorRef: Constructor<SalesDisassembleSettingListViewModelState>? = null

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("SalesDisassembleSettingListViewModelState").append(')')
    }

    override
    fun fromJson(reader: JsonReader): SalesDisassembleSettingListViewModelState {
        var storeThresholds: List<StoreThreshold>? = null
        // Bit 0 stands for storeThresholds; it stays set when the key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and stored as a null list; a repeated key overwrites
                    // the earlier value.
                    storeThresholds = nullableListOfStoreThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2: the key was present, so its value is passed directly.
        if (mask0 == -2) {
            return SalesDisassembleSettingListViewModelState(
                    storeThresholds = storeThresholds
            )
        } else {
            // Reached only when the key is absent (mask0 = -1); the constructor then uses the
            // declared default null for storeThresholds, and the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<SalesDisassembleSettingListViewModelState> =
                    this.constructorRef ?: SalesDisassembleSettingListViewModelState::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    storeThresholds,
                    mask0,
                    null
            )
        }
    }

    override
    fun toJson(writer: JsonWriter, value: SalesDisassembleSettingListViewModelState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even when storeThresholds is null.
        writer.name("storeThresholds")
        nullableListOfStoreThresholdAdapter.toJson(writer, value.storeThresholds)
        writer.endObject()
    }

}
