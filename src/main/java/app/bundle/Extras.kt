package app.bundle

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * The extra named key, or the property name: from an activity's intent or a fragment's arguments,
 * cast to T. defaultValue when the extra is absent. It is read on each access.
 */
inline fun <reified T> extra(key: String? = null, defaultValue: T? = null) =
    ReadOnlyProperty<Any, T> { thisRef, property ->
        val extras = when (thisRef) {
            is Activity -> thisRef.intent?.extras
            is Fragment -> thisRef.arguments
            else -> null
        }
        @Suppress("DEPRECATION")
        (extras?.get(key ?: property.name) ?: defaultValue) as T
    }

/** The intent extra named key, as [extra] reads it. */
inline fun <reified T> intentExtra(key: String? = null) = extra<T>(key)

/** Puts value into the intent under key. */
fun putParcelableExtra(intent: Intent, key: String, value: Parcelable?) {
    intent.putExtra(key, value)
}
