/*
 * Typed extras lookups that return null when a key is absent, instead of the platform default. A
 * stored false or 0 can then be told apart from a missing key. The Intent variants also return
 * null when the intent has no extras bundle.
 */
@file:Suppress("unused")

package app.boxing

import android.content.Intent
import android.os.Bundle

fun Intent.getBooleanExtraOrNull(key: String): Boolean? {
    return this.extras?.getBooleanOrNull(key)
}

fun Bundle.getBooleanOrNull(key: String): Boolean? {
    // If the key holds a value of another type, containsKey is true and getBoolean returns its
    // default, false.
    return when (containsKey(key)) {
        true -> getBoolean(key)
        else -> null
    }
}

fun Intent.getIntExtraOrNull(key: String): Int? {
    return this.extras?.getIntOrNull(key)
}

fun Bundle.getIntOrNull(key: String): Int? {
    // If the key holds a non-Int value, the result is 0, not null.
    return when (containsKey(key)) {
        true -> getInt(key)
        else -> null
    }
}

fun Bundle.getLongOrNull(key: String): Long? {
    return when (containsKey(key)) {
        true -> getLong(key)
        else -> null
    }
}

fun Intent.getStringExtraOrNull(key: String): String? {
    return this.extras?.getStringOrNull(key)
}

fun Bundle.getStringOrNull(key: String): String? {
    // An absent key gives null, and so does a key holding a non-String value.
    return getString(key, null)
}
