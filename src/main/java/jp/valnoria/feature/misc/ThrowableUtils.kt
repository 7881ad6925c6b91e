/*
 * Helpers that pull the raw okhttp3.Response out of Retrofit HTTP exceptions and graft a second
 * call stack onto a throwable. getHttpResponse accepts both the plain Retrofit HttpException and
 * the RxJava3 adapter one. mergeStackTraces builds a combined array that withStackTrace then
 * installs, and each step falls back to null or the original throwable on failure.
 */
package jp.valnoria.feature.misc

import android.util.Log
import okhttp3.Response
import retrofit2.HttpException
import java.lang.reflect.Field

fun Throwable.getHttpResponse(): retrofit2.Response<*>? =
    (this as? HttpException)?.response() ?: (this as? retrofit2.adapter.rxjava3.HttpException)?.response()

/**
 * Resolved once on first access. If no field matches, the !! throws inside the initializer, and
 * getOkHttpResponse's catch turns that into null.
 */
private val okHttpResponseField: Field by lazy { findResponseField() }

// retrofit2.Response keeps the raw okhttp3.Response in a non-public field; look it up by its type.
private fun findResponseField() =
    retrofit2.Response::class.java.declaredFields.firstOrNull { Response::class.java.isAssignableFrom(it.type) }!!.also { it.isAccessible = true }

fun retrofit2.Response<*>.getOkHttpResponse(): okhttp3.Response? = try {
    getResponseField().get(this) as? okhttp3.Response
} catch (e: Throwable) {
    Log.e("ThrowableUtils", "can't get okhttpResponse.", e)
    null
}

private fun getResponseField() = okHttpResponseField

/**
 * Result is array1, then a marker frame whose class name is message plus "====", then array2.
 * Ignored class names and Firebase performance network frames are removed from both halves, and a
 * null className counts as "". Example: 3 frames plus 2 frames, one ignored, gives 5 entries.
 */
fun mergeStackTraces(
    array1: Array<StackTraceElement>,
    array2: Array<StackTraceElement>,
    ignoreClassNames: Set<String>,
    message: String = "(belows are recorders call stack)",
): Array<StackTraceElement>? =
    try {
        (array1.toMutableList()
            .also { messageLine ->
                messageLine.add(StackTraceElement("$message====", "====", "====", 1))
            }
            .also { it.addAll(array2) }
            .filter { (it.className ?: "") !in ignoreClassNames }
            .filter { (it.className ?: "").startsWith("com.google.firebase.perf.network.").not() }.toTypedArray())
    } catch (err: Throwable) {
        Log.e("ThrowableUtils", "can't create new stack trace.", err)
        null
    }

/**
 * A null or empty array returns the receiver unchanged. If setStackTrace throws, a
 * RuntimeException wrapping the receiver carries the new trace instead. If that also fails, the
 * receiver is returned as is.
 */
fun Throwable.withStackTrace(array: Array<StackTraceElement>?): Throwable =
    if (array != null && array.isNotEmpty()) {
        try {
            apply { stackTrace = array }
        } catch (err: Throwable) {
            Log.w("ThrowableUtils", "${javaClass.name}.setStackTrace failed.", err)
            try {
                RuntimeException("(original: ${this::class.java.name}) ${message}", this).apply { stackTrace = array }
            } catch (err: Throwable) {
                Log.w("ThrowableUtils", "can't create RuntimeException.", err)
                this
            }
        }
    } else {
        this
    }
