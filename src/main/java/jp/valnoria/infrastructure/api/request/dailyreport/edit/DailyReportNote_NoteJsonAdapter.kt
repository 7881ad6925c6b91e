/*
 * Converts JSON objects to and from DailyReportNote.Note with Moshi, for one message string and
 * three long fields. fromJson accepts the keys in any order and holds each value in a nullable
 * local. It builds the Note only after endObject, so a key that is absent fails with
 * missingProperty, while a key set to JSON null fails earlier with unexpectedNull. toJson writes
 * all four fields in a fixed order. The delegate adapters are fetched from Moshi once, in the
 * constructor, and reused on every call.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyReportNote_NoteJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportNote.Note>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 message, 1 sales, 2
     * visitorNum, 3 customerPayment. Any reordering must be matched by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "sales", "visitorNum", "customerPayment")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * This one primitive long adapter serves sales, visitorNum and customerPayment. The "sales"
     * argument only labels the property in the lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "sales")

    override fun toString(): String = "GeneratedJsonAdapter(" + "DailyReportNote.Note" + ')'

    override fun fromJson(reader: JsonReader): DailyReportNote.Note {
        reader.beginObject()
        var message: String? = null
        var sales: Long? = null
        var visitorNum: Long? = null
        var customerPayment: Long? = null
        while (reader.hasNext()) {
            // A name that is not in options gives -1 and is handled by the skip branch.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index == 0) {
                    // If a key appears twice, the later value overwrites the earlier one, so the
                    // last occurrence wins.
                    message = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("message", "message", reader)
                } else if (index == 1) {
                    sales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sales", "sales", reader)
                } else if (index == 2) {
                    visitorNum = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("visitorNum", "visitorNum", reader)
                } else if (index == 3) {
                    customerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("customerPayment", "customerPayment", reader)
                }
            } else {
                // Unknown name: skip it and its value
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"message":"a","sales":5,"visitorNum":2} gets here with customerPayment
        // still null, so missingProperty is thrown for customerPayment.
        return DailyReportNote.Note(
            message = message ?: throw JsonUtil.missingProperty("message", "message", reader),
            sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader),
            visitorNum = visitorNum ?: throw JsonUtil.missingProperty("visitorNum", "visitorNum", reader),
            customerPayment = customerPayment ?: throw JsonUtil.missingProperty("customerPayment", "customerPayment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportNote.Note?) {
        if (value_ == null) {
            // This adapter rejects a null value, so callers that need to write null must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("sales")
        longAdapter.toJson(writer, value_.sales)
        writer.name("visitorNum")
        longAdapter.toJson(writer, value_.visitorNum)
        writer.name("customerPayment")
        longAdapter.toJson(writer, value_.customerPayment)
        writer.endObject()
    }
}
