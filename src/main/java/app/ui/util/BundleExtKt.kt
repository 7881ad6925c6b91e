/*
 * Writes Bundle entries keyed by a Kotlin property's name, so a reader must look the value up with
 * that same prop.name; each helper only adds the name lookup to the matching Bundle put call.
 */
package app.ui.util

import android.os.Bundle
import android.os.Parcelable
import kotlin.reflect.KProperty1

fun Bundle.putIntProp(prop: KProperty1<*, Int>, value: Int) = putInt(prop.name, value)
fun Bundle.putLongProp(prop: KProperty1<*, Long>, value: Long) = putLong(prop.name, value)
fun Bundle.putParcelableProp(prop: KProperty1<*, Any?>, value: Parcelable?) = putParcelable(prop.name, value)
fun Bundle.putStringProp(prop: KProperty1<*, String?>, value: String) = putString(prop.name, value)
/**
 * Operator form lets callers write bundle[SomeType::prop] = value for String properties.
 */
operator fun Bundle.set(prop: KProperty1<*, String?>, value: String) = putStringProp(prop, value)
fun Bundle.putBooleanProp(prop: KProperty1<*, Boolean>, value: Boolean) = putBoolean(prop.name, value)
fun Bundle.putStringPropRaw(prop: KProperty1<*, Any?>, value: String?) = putString(prop.name, value)
fun Bundle.putBooleanFlag(prop: KProperty1<*, Boolean?>, value: Boolean) = putBoolean(prop.name, value)
