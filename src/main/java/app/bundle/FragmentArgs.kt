package app.bundle

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlin.reflect.KProperty

/**
 * Reads the argument named key, or the property name, once and caches it. setValue changes only
 * the cache, not the arguments.
 */
inline fun <reified T> fragmentArgument(key: String? = null, default: T? = null) =
    object : ReadWriteProperty<Fragment, T> {
      // The sentinel tells "not yet read" apart from a read that gave null, so a null result is
      // not read again.
      private var value: Any? = UnsetFragmentValue

      override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
      ): T {
        if (value == UnsetFragmentValue) {
          val key = key ?: property.name
          // From API 33, Parcelable values are read as class T; any other value is fetched and cast.
          // T may be nullable (an optional argument), so its class is read from its type.
          val type = (typeOf<T>().classifier as? KClass<*>)?.java
          value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && type != null && Parcelable::class.java.isAssignableFrom(type)) {
            @Suppress("UNCHECKED_CAST")
            (thisRef.arguments ?: Bundle()).getParcelable(key, type as Class<Any>)
          } else {
            (thisRef.arguments ?: Bundle()).get(key)
          }
        }

        // A value of another type yields the default instead.
        return (value as? T ?: default) as T
      }

      override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T,
      ) {
        this.value = value
      }
    }

inline fun <reified T : Any> fragmentArgumentWithDefault(
    key: String? = null,
    defaultValue: T,
) = object : ReadWriteProperty<Fragment, T> {
  private var value: Any? = UnsetFragmentValue

  override fun getValue(
    thisRef: Fragment,
    property: KProperty<*>,
  ): T {
    if (value == UnsetFragmentValue) {
      val key = key ?: property.name
      value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && Parcelable::class.java.isAssignableFrom(T::class.java)) {
        (thisRef.arguments ?: Bundle()).getParcelable(key, T::class.java)
      } else {
        (thisRef.arguments ?: Bundle()).get(key)
      }
    }

    // Missing, null or mistyped arguments fall back to defaultValue.
    return (value as? T) ?: defaultValue
  }

  override fun setValue(
    thisRef: Fragment,
    property: KProperty<*>,
    value: T,
  ) {
    this.value = value
  }
}
