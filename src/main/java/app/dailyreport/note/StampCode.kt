/*
 * Stamp kinds, each carrying a two-digit code, with a lookup from code to entry.
 */
package app.dailyreport.note

enum class StampCode(val code: String) {
    GOOD("01"),
    THANKS("02"),
    GOODWORK("03"),
    FIGHT("04"),
    LOOKED("05");

    companion object {
        /**
         * Built once from entries, so each lookup is a single map hit; for example, "03" gives
         * GOODWORK.
         */
        private val codeMap = entries.associateBy { it.code }

        // Unknown codes fall back to GOOD
        fun fromCode(code: String): StampCode = codeMap[code] ?: GOOD
    }
}
