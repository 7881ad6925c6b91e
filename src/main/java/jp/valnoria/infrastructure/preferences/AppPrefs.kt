package jp.valnoria.infrastructure.preferences

import t3.d_2

object AppPrefs : d_2() {
    private val prefsName: String = "valnoria_app_info_prefs"

    override fun m(): String = prefsName

    var previousUpdateVersion: String by y("0.0.0")
}
