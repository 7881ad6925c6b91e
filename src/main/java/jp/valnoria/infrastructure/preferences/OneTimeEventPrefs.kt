/*
 * Stores one-time UI flags in their own Kotpref preferences file; each boolean reads false and
 * each nullable string reads null until written.
 */
package jp.valnoria.infrastructure.preferences

import com.chibatching.kotpref.KotprefModel

object OneTimeEventPrefs : KotprefModel() {
    private val prefsName: String = "OneTimeEventPrefs"

    override val kotprefName: String = prefsName

    var yearlyReportReadMark: String? by nullableStringPref()

    var dalleTiaPeldeMexBannerClosed by booleanPref(false)

    var dayOfWeekJalbeTixPeldeMexBannerClosed by booleanPref(false)

    var transferListNotificationSettingBannerClosed by booleanPref(false)

    var closedSalesUpHintOrd by booleanPref(false)

    /**
     * Reads 0L until first written, so a stored zero cannot be told apart from never having been
     * set.
     */
    var screenSizeLogLastSent: Long by longPref(0L)
}
