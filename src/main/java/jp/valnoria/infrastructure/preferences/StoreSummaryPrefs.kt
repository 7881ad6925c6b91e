package jp.valnoria.infrastructure.preferences

import android.content.Context
import androidx.core.content.edit
import t3.d_2

object StoreSummaryPrefs : d_2() {
    private val prefsName: String = "valnoria_store_summary_prefs"

    override fun m(): String = prefsName

    var dalleTiaIsTransposed by d(true)

    // 旧設定のクリーンアップ用
    fun clearLegacyPrefs(context: Context) {
        // This opens the same file name that m() returns, and only the one listed key is removed.
        val sp = context.getSharedPreferences(m(), Context.MODE_PRIVATE)

        sp.edit {
            remove("headquartersStoreSummaryDetailIsDisplayFirst")
        }
    }
}
