package livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits a value only after no newer one has arrived for timeoutMillis; the last value wins.
 */
fun <T> LiveData<T>.debounce(timeoutMillis: Long): LiveData<T> {
    val handler = Handler(Looper.getMainLooper())
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ result.value = value }, timeoutMillis)
    }
    return result
}
