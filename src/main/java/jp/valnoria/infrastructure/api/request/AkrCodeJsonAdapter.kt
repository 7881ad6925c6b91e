package jp.valnoria.infrastructure.api.request

import J6.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AkrCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AkrCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "akrCode")

    override fun fromJson(reader: JsonReader): AkrCode {
        reader.g()
        var akrCode: String? = null
        while (reader.T()) {
            // options holds only akrCode, so 0 is the sole field; any other key takes the -1
            // branch and leaves the result unchanged.
            when (reader.X0(options)) {
                -1 -> {
                    reader.z1()
                    reader.A1()
                }
                // A repeated akrCode key overwrites the earlier value, so the last one wins.
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw a_2.w("akrCode",
                    "akrCode", reader)
            }
        }
        reader.I()
        return AkrCode(
            akrCode = akrCode ?: throw a_2.n("akrCode", "akrCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AkrCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.f0("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.K()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AkrCode)"
}
