/*
 * Supplies the system's current locale list as a FontVariation of LocaleItems and rebuilds it only
 * when LocaleList.getDefault returns a different instance. The check and rebuild run under one
 * lock, so concurrent callers share a single cached result. forLanguageTag resolves a tag to a
 * Locale and logs an error when the result is undetermined.
 */
package app.locale

import app.platform.LocaleLockProvider
import android.os.LocaleList
import android.util.Log
import java.util.Locale

class SystemLocaleProvider : LocaleProvider {
    private val lock = LocaleLockProvider.createLock()
    private var cachedLocales: FontVariation? = null
    private var localeList: LocaleList? = null

    override fun getLocales(): FontVariation {
        val newList = LocaleList.getDefault()
        return synchronized(lock) {
            // 同じLocaleListインスタンスであればキャッシュを返す
            if (cachedLocales == null || newList !== localeList) {
                cachedLocales = FontVariation(
                    List(newList.size()) { i ->
                        LocaleItem(newList[i])
                    }
                )
                localeList = newList
            }

            return cachedLocales!!
        }
    }

    override fun forLanguageTag(languageTag: String): Locale {
        return Locale.forLanguageTag(languageTag).also { locale ->
            if (locale.toLanguageTag() == "und") {
                Log.e(
                    RealtimeTab.logTag(),
                    "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                )
            }
        }
    }
}
