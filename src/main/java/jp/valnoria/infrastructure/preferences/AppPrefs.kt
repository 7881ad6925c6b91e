/*
 * Stores the last recorded update version in its own preferences file; it reads as "0.0.0" until a
 * value is written.
 */
package jp.valnoria.infrastructure.preferences

import com.chibatching.kotpref.KotprefModel

object AppPrefs : KotprefModel() {
    private val prefsName: String = "valnoria_app_info_prefs"

    override val kotprefName: String = prefsName

    var previousUpdateVersion: String by stringPref("0.0.0")
}
