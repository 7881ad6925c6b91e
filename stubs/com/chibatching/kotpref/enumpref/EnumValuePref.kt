// Stand-in for Kotpref's enum-support EnumValuePref (com.chibatching.kotpref:enum-support is not served
// by Maven Central). Stores the enum constant's name under the key.
package com.chibatching.kotpref.enumpref

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.chibatching.kotpref.pref.AbstractPref
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class EnumValuePref<T : Enum<*>>(
    enumClass: KClass<T>,
    private val default: T,
    override val key: String?,
    private val commitByDefault: Boolean,
) : AbstractPref<T>() {
    private val constants: Array<out T> = enumClass.java.enumConstants

    override fun getFromPreference(property: KProperty<*>, preference: SharedPreferences): T {
        val name = preference.getString(preferenceKey, null) ?: return default
        return constants.firstOrNull { it.name == name } ?: default
    }

    @SuppressLint("CommitPrefEdits")
    override fun setToPreference(property: KProperty<*>, value: T, preference: SharedPreferences) {
        val editor = preference.edit().putString(preferenceKey, value.name)
        if (commitByDefault) editor.commit() else editor.apply()
    }

    override fun setToEditor(property: KProperty<*>, value: T, editor: SharedPreferences.Editor) {
        editor.putString(preferenceKey, value.name)
    }
}
