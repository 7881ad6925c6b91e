/*
 * Supplies property delegates that read an Activity's intent extra the first time the property is
 * read and keep that result for later reads. Each delegate caches in its own field, so a set
 * before the first get means the extras are never read. The key falls back to the property name,
 * and on newer Android versions Parcelable types are fetched by class.
 */
package app.bundle

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <reified T : Any> activityExtra(key: String?) =
    object : ReadWriteProperty<Activity, T?> {
      // Starts as the unset marker so the first get does the lookup; a missing extra caches null
      // and is not read again.
      private var value: Any? = UnsetActivityValue

      override fun getValue(
        thisRef: Activity,
        property: KProperty<*>,
      ): T? {
        if (value == UnsetActivityValue) {
          // A null key uses the property name, so a property named userId reads the extra
          // "userId".
          val key = key ?: property.name
          // From API 33, Parcelable extras are fetched by class T. Other types and earlier versions
          // fetch any value and cast it.
          value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            Parcelable::class.java.isAssignableFrom(T::class.java)) {
            (thisRef.intent.extras ?: Bundle()).getParcelable(key, T::class.java)
          } else {
            (thisRef.intent.extras ?: Bundle()).get(key)
          }
        }

        // The safe cast returns null instead of throwing when the stored extra has another type.
        return value as? T
      }

      override fun setValue(
        thisRef: Activity,
        property: KProperty<*>,
        value: T?,
      ) {
        // Overrides the cached value in the delegate only, without writing to the intent.
        this.value = value
      }
    }

inline fun <reified T : Any> activityExtraWithDefault(
    key: String?,
    defaultValue: T,
) = object : ReadWriteProperty<Activity, T> {
  private var value: Any? = UnsetActivityValue

  override fun getValue(
    thisRef: Activity,
    property: KProperty<*>,
  ): T {
    if (value == UnsetActivityValue) {
      val key = key ?: property.name
      value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        Parcelable::class.java.isAssignableFrom(T::class.java)) {
        (thisRef.intent.extras ?: Bundle()).getParcelable(key, T::class.java)
      } else {
        (thisRef.intent.extras ?: Bundle()).get(key)
      }
    }

    // A missing extra or one of another type gives the default, so an Int extra read as a String
    // returns defaultValue.
    return (value as? T) ?: defaultValue
  }

  override fun setValue(
    thisRef: Activity,
    property: KProperty<*>,
    value: T,
  ) {
    this.value = value
  }
}
