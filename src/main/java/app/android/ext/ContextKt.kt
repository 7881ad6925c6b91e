/*
 * Helpers that find the app's shared-preferences XML files under its data directory and show
 * toasts from any thread. A toast goes through runOnMainThread, which runs the block at once when
 * called on the main thread and otherwise posts it to the main looper, returning before it runs.
 */
package app.android.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.io.File

fun Context.sharedPrefsExists(name: String): Boolean {
    return sharedPrefsFile(name).exists()
}
fun runOnMainThread(block: () -> Unit) {
    val looper = Looper.getMainLooper()
    if (looper.isCurrentThread) {
        block()
    } else {
        Handler(looper).post(block)
    }
}
fun Context.sharedPrefsDir(): File {
    val dir = File(ContextCompat.getDataDir(this), "shared_prefs")
    // The directory is created on every lookup, so even sharedPrefsExists can create an empty
    // shared_prefs directory.
    dir.mkdirs()
    return dir
}
fun Context.sharedPrefsFile(name: String): File {
    return File(sharedPrefsDir(), "${name}.xml")
}
fun Context.showToast(isLong: Boolean, message: String) {
    runOnMainThread {
        showToastNow(message, isLong)
    }
}
private fun Context.showToastNow(message: String, isLong: Boolean) {
    val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    Toast.makeText(this, message, duration).show()
}
