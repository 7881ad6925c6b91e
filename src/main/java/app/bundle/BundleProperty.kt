/*
 * Backs a BundleHolder property with an entry in its bundle, under "pikkel:" plus the property
 * name. A read returns the stored value when the key exists, and otherwise a default that the
 * subclass computes. A write goes through the store function when one was given, and otherwise
 * through a type switch over the Bundle put methods.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BundleProperty(
  private val storeFunction: ((String, Bundle, Any?) -> Unit)?,
) : ReadWriteProperty<BundleHolder, Any?> {
  abstract fun computeDefault(
    thisRef: BundleHolder,
    property: KProperty<*>,
  ): Any?

  private fun keyFor(property: KProperty<*>) = "pikkel:${property.name}"

  fun readValue(
    thisRef: BundleHolder,
    property: KProperty<*>,
  ): Any? {
    val key = keyFor(property)
    // This tests containsKey, not null, so a stored null reads as null instead of the default.
    return if (!thisRef.bundle.containsKey(key)) {
      computeDefault(thisRef, property)
    } else {
      thisRef.bundle.get(key)
    }
  }

  fun writeValue(
    thisRef: BundleHolder,
    property: KProperty<*>,
    value: Any?,
  ) {
    val key = keyFor(property)
    if (storeFunction == null) {
      thisRef.bundle.putValue(value, key)
    } else {
      storeFunction(key, thisRef.bundle, value)
    }
  }

  /**
   * Branches are tried in order: a String hits putString before CharSequence, and a Parcelable
   * that is also Serializable is stored as a Parcelable.
   */
  private fun Bundle.putValue(
    value: Any?,
    key: String,
  ) = when (value) {
      is Bundle -> putBundle(key, value)
      is Int -> putInt(key, value)
      is Byte -> putByte(key, value)
      is ByteArray -> putByteArray(key, value)
      is Boolean -> putBoolean(key, value)
      is BooleanArray -> putBooleanArray(key, value)
      is Char -> putChar(key, value)
      is CharArray -> putCharArray(key, value)
      is Float -> putFloat(key, value)
      is FloatArray -> putFloatArray(key, value)
      is Parcelable -> putParcelable(key, value)
      is Short -> putShort(key, value)
      is ShortArray -> putShortArray(key, value)
      is String -> putString(key, value)
      is CharSequence -> putCharSequence(key, value)
      is Serializable -> putSerializable(key, value)
      // Null is stored as a null String, so the key exists and later reads return null. An
      // unsupported type throws IllegalArgumentException.
      null -> putString(key, null)
      else -> throw IllegalArgumentException()
    }

  override fun getValue(
    thisRef: BundleHolder,
    property: KProperty<*>,
  ): Any? = readValue(thisRef, property)

  override fun setValue(
    thisRef: BundleHolder,
    property: KProperty<*>,
    value: Any?,
  ) = writeValue(thisRef, property, value)
}
