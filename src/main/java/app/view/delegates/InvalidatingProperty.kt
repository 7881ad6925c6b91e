/*
 * Property delegate that stores a value and calls the invalidator only when a newly set value
 * differs by equals; setting an equal value, or the initial one, triggers nothing.
 */
package app.view.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class InvalidatingProperty(value: Any?, private val invalidator: () -> Unit) : ReadWriteProperty<Any?, Any?> {

    private var value: Any? = value

    public override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    public override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        if (value != newValue) {
            value = newValue
            invalidator()
        }
    }
}
