/*
 * Describes the cross-sell remote configuration as Moshi-serialisable data classes, with one
 * nested class per screen section, each holding nullable banner, link, title, URL or modal
 * entries. The four top-level sections have no default, so they must be supplied when the config
 * is built, while transferList falls back to null when it is left out.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSellConfig(
    val realtimeDetail: RealtimeDetailCrossSell,
    val storeSummaryDetail: StoreSummaryDetailCrossSell,
    val dailyReportList: DailyReportListCrossSell,
    val dailyReportCostEdit: DailyReportCostEditCrossSell,
    val transferList: TransferListCrossSell? = null,
) {
    @JsonClass(generateAdapter = true)
    data class RealtimeDetailCrossSell(
        var regi: CrossSellBanner?,
        var order: CrossSellBanner?,
        var shift: CrossSellBanner?,
        var rb: CrossSellBanner?,
    )

    /**
     * abtCatalogServiceTypes is non-null and has no default, so building this section always
     * requires a list, even an empty one, whereas calendarShift may be omitted.
     */
    @JsonClass(generateAdapter = true)
    data class StoreSummaryDetailCrossSell(
        var abtCatalogServiceTypes: List<@JvmSuppressWildcards String>,
        var calendarShift: CrossSellTitle? = null,
    )

    @JsonClass(generateAdapter = true)
    data class DailyReportListCrossSell(
        var sft: CrossSellLink?,
        var sftBanner: CrossSellBanner?,
        var acd: CrossSellLink?,
        val ord: CrossSellBannerAndModalParams? = null,
    )

    @JsonClass(generateAdapter = true)
    data class DailyReportCostEditCrossSell(
        var sft: CrossSellLink?,
    )

    @JsonClass(generateAdapter = true)
    data class TransferListCrossSell(
        var apy: CrossSellUrl? = null,
        var cash: CrossSellUrl? = null,
        var cashCalendar: CrossSellUrl? = null,
    )
}
