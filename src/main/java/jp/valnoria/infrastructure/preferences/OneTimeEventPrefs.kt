package jp.valnoria.infrastructure.preferences

import t3.d_2

object OneTimeEventPrefs : d_2() {
    private val prefsName: String = "OneTimeEventPrefs"

    override fun m(): String = prefsName

    var yearlyReportReadMark: String? by w()

    var dalleTiaPeldeMexBannerClosed by d(false)

    var dayOfWeekJalbeTixPeldeMexBannerClosed by d(false)

    var transferListNotificationSettingBannerClosed by d(false)
        /**
         * Only this object can set this flag; other code can only read it.
         */
        private set

    var closedSalesUpHintOrd by d(false)

    var screenSizeLogLastSent: Long by u(0L)
}
