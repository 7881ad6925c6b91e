/*
 * Holds a single store code string; readStoreCode returns the pref's empty default until
 * saveStoreCode has been called.
 */
package jp.valnoria.infrastructure.preferences

import com.chibatching.kotpref.KotprefModel

object DailyReportPrefs : KotprefModel() {
    private val prefsName: String = "valnoria_daily_report_prefs"

    override val kotprefName: String = prefsName
    
    private var currentStoreCode by stringPref()

    fun readStoreCode(): String {
        return currentStoreCode
    }

    fun saveStoreCode(akrCode: String) {
        this.currentStoreCode = akrCode
    }
}
