package jp.valnoria.infrastructure.preferences

import t3.d_2

object DailyReportPrefs : d_2() {
    private val prefsName: String = "valnoria_daily_report_prefs"

    override fun m(): String = prefsName
    
    private var currentStoreCode by y()

    fun readStoreCode(): String {
        return currentStoreCode
    }

    /**
     * Each call replaces the single stored code; only one store is kept.
     */
    fun saveStoreCode(akrCode: String) {
        this.currentStoreCode = akrCode
    }
}
