package jp.valnoria.infrastructure.preferences

import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import t3.d_2

object AdjustPrefs : d_2() {
    private val prefsName: String = "valnoria_adjust_prefs"

    override fun m(): String = prefsName

    var adjustDataJson: String by y()
    // AdjustPageViewScreen の name を格納する
    private var adjustPageViewScreenName: String by y()

    fun setAdjustDataJsonIfNotEmpty(dataString: String?) {
        // Null or empty input leaves the previously stored JSON in place.
        if (!dataString.isNullOrEmpty()) {
            this.adjustDataJson = dataString
        }
    }

    val adjustPageViewScreen: AdjustPageViewScreen?
        get() {
            val screenName = this.adjustPageViewScreenName
            // An empty or unknown stored name matches no entry, so this returns null.
            return AdjustPageViewScreen.entries.find { it.name == screenName }
        }

    fun setAdjustPageViewScreen(value: AdjustPageViewScreen?) {
        // Null is stored as an empty string, which the getter reads back as null.
        this.adjustPageViewScreenName = value?.name ?: ""
    }

    fun clearPrefs() {
        f()
    }
}
