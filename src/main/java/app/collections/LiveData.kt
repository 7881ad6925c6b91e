/*
 * Sets the value at once when called on the main thread and posts it otherwise; a failed
 * main-looper lookup counts as off-main.
 */
package app.collections

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import logging.Logger

fun <T> MutableLiveData<T>.setValueOrPost(
        value: T
) {
    val isMainThread = try {
        Looper.getMainLooper().isCurrentThread
    } catch (e: RuntimeException) {
        Logger.i(e, "Looper.getMainLooper() failed.")
        false
    }
    if (isMainThread) {
        setValue(value)
    } else {
        postValue(value)
    }
}
