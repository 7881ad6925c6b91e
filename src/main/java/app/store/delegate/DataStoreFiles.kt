package app.store.delegate

import android.content.Context
import java.io.File

/**
 * The file name is the given name plus ".preferences_pb", e.g. "settings" becomes
 * "settings.preferences_pb".
 */
fun Context.preferencesFile(name: String): File = w1.a_2.a(this, "$name.preferences_pb")
