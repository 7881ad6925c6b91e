/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag, so two items
 * holding different Locale objects with the same tag are equal.
 */
package app.locale

import java.util.Locale

class LocaleItem(val locale: Locale) {
    /**
     * Resolves the tag through the shared locale provider.
     */
    constructor(languageTag: String) : this(LocaleProviders.instance().forLanguageTag(languageTag))

    val languageTag: String
        get() = LanguageTags.languageTag(locale)

    companion object
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        val localeItem = other as? LocaleItem ?: return false
        return if (this === other) {
            true
        } else languageTag == localeItem.languageTag
    }

    override fun hashCode(): Int = languageTag.hashCode()

    override fun toString(): String = languageTag
}
