/*
 * Persists an Adjust data JSON string and one AdjustPageViewScreen in a Kotpref-backed preferences
 * file. The screen is stored by its enum name and read back by matching that name against the
 * entries, so a name that matches no entry reads as null.
 */
package jp.valnoria.infrastructure.preferences

import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import com.chibatching.kotpref.KotprefModel

object AdjustPrefs : KotprefModel() {
    private val prefsName: String = "valnoria_adjust_prefs"

    override val kotprefName: String = prefsName

    var adjustDataJson: String by stringPref()
    // AdjustPageViewScreen の name を格納する
    private var adjustPageViewScreenName: String by stringPref()

    fun setAdjustDataJsonIfNotEmpty(dataString: String?) {
        // Null or empty input leaves the previously stored JSON in place rather than overwriting
        // it.
        if (!dataString.isNullOrEmpty()) {
            this.adjustDataJson = dataString
        }
    }

    val adjustPageViewScreen: AdjustPageViewScreen?
        get() {
            val screenName = this.adjustPageViewScreenName
            return AdjustPageViewScreen.entries.find { it.name == screenName }
        }

    fun setAdjustPageViewScreen(value: AdjustPageViewScreen?) {
        // A null value is stored as an empty string, which the getter reads back as null because
        // no enum constant has an empty name.
        this.adjustPageViewScreenName = value?.name ?: ""
    }

    fun clearPrefs() {
        clear()
    }
}
