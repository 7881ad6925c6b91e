package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The fragment argument named by the property, or null when it is absent. setValue writes the
 * value back into the arguments, so it survives recreation.
 */
fun <T> nullableArgument() = object : ReadWriteProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        return thisRef.arguments?.get(property.name) as T?
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(property.name to value))
    }
}
