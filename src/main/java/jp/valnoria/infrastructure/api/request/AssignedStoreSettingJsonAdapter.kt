package jp.valnoria.infrastructure.api.request

import J6.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssignedStoreSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssignedStoreSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("akrCodes")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "akrCodes")
    override fun fromJson(reader: JsonReader): AssignedStoreSetting {
        reader.g()
        var akrCodes: List<String>? = null
        while (reader.T()) {
            // options holds only akrCodes, so index 0 is the sole field; other keys take the -1
            // branch and leave the result unchanged.
            when (reader.X0(options)) {
                -1 -> {
                    reader.z1()
                    reader.A1()
                }
                0 -> akrCodes = listOfStringAdapter.fromJson(reader) ?: throw a_2.w("akrCodes",
                    "akrCodes", reader)
            }
        }
        reader.I()
        // A key that never appeared leaves akrCodes null and throws here, separately from the
        // explicit-null error inside the loop.
        return AssignedStoreSetting(
            akrCodes = akrCodes ?: throw a_2.n("akrCodes", "akrCodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssignedStoreSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.f0("akrCodes")
        listOfStringAdapter.toJson(writer, value_.akrCodes)
        writer.K()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssignedStoreSetting)"
}
