// Stand-in: the developer-tool app's settings provider (content://jp.galriDor.prefs/), which is not on the
// device under test. It answers the key/value rows it was given, as that app's provider does.
package standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class GalriDorPrefsStandIn : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("key", "value")).apply { values.forEach { (key, value) -> addRow(arrayOf(key, value)) } }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /** The rows the provider answers. */
        val values = linkedMapOf<String, Any>()
    }
}
