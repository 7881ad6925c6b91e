/*
 * Reads key-value rows from a content provider once, when the object is built, and keeps them as
 * an immutable map with typed getters. The query takes column 0 as the key and column 1 as the
 * value, keeping Long, Double, String or ByteArray values and dropping nulls. getBoolean and
 * getString only read that stored map, so no getter queries the provider again.
 */
package app.galridor

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log

/** contentProvider(jp.galriDor.prefs) から key-value を取得する. */
class GalriDorPrefs(context: Context, keys: Array<String>? = null) {
    val values: Map<String, Any> = run {
        val mValues = mutableMapOf<String, Any>()
        try {
            // A null keys array asks the provider for its default projection; the loop still
            // expects the key in column 0 and the value in column 1.
            context.contentResolver.query(
                Uri.parse("content://jp.galriDor.prefs/"), keys, null, null, null
            ).use { cursor ->
                if (cursor == null) return@use Log.w(TAG, "contentResolver.query returns null.")
                while (cursor.moveToNext()) {
                    val keyName = cursor.getString(0) // key
                    val type = cursor.getType(1)
                    val value: Any? = when (type) {
                        Cursor.FIELD_TYPE_NULL -> null
                        Cursor.FIELD_TYPE_INTEGER -> if (cursor.isNull(1)) null else cursor.getLong(1)
                        Cursor.FIELD_TYPE_FLOAT -> if (cursor.isNull(1)) null else cursor.getDouble(1)
                        Cursor.FIELD_TYPE_STRING -> if (cursor.isNull(1)) null else cursor.getString(1)
                        Cursor.FIELD_TYPE_BLOB -> if (cursor.isNull(1)) null else cursor.getBlob(1)
                        else -> error("cursor.getType returns unknown value. keyName=$keyName, type=$type")
                    }
                    if (value == null) continue
                    mValues[keyName] = value
                }
            }
        } catch (ex: Throwable) {
            // Any failure, including the unknown-type error, is only logged, and rows read before
            // it stay in the map, so a failed query gives a partial or empty map instead of an
            // exception.
            Log.w(TAG, "${ex::class.java.name} ${ex.message}")
        }
        mValues.toMap()
    }

    /** get value as Boolean. (convert from String or Integer). */
    fun getBoolean(key: String): Boolean? {
        // Strings are true only for "true" in any case, and numbers are truncated to Long, so 1
        // and 1.5 give true while 0 or 2 give false.
        return when (val value = values[key]) {
            is String -> value.toBoolean()
            is Number -> value.toLong() == 1L
            else -> null
        }
    }

    fun getString(key: String): String? {
        return values[key]?.toString()
    }
    companion object {
        private const val TAG = "GalriDorPref"
    }
}
