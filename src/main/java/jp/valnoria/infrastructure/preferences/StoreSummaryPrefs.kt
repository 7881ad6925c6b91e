package jp.valnoria.infrastructure.preferences

import android.content.Context
import androidx.core.content.edit
import com.chibatching.kotpref.KotprefModel

object StoreSummaryPrefs : KotprefModel() {
    private val prefsName: String = "valnoria_store_summary_prefs"

    override val kotprefName: String = prefsName

    var dalleTiaIsTransposed by booleanPref(true)

    // 旧設定のクリーンアップ用
    fun clearLegacyPrefs(context: Context) {
        // This opens the same file name as kotprefName, and only the one listed key is removed.
        val sp = context.getSharedPreferences(kotprefName, Context.MODE_PRIVATE)

        sp.edit {
            remove("headquartersStoreSummaryDetailIsDisplayFirst")
        }
    }
}
