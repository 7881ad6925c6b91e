/*
 * Maps a store name to its file, e.g. settings → settings.preferences_pb.
 */
package app.store.delegate

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun Context.preferencesFile(name: String): File = dataStoreFile("$name.preferences_pb")
