package remoteconfig

import app.domain.ServiceLocator
import app.moshi.adapter.MoshiProvider
import jp.valnoria.infrastructure.remoteConfig.YearlyReportConfig
import logging.Loggers

/** Remote Config key of the yearly report settings (JSON of YearlyReportConfig), named like `cross_sell_android`. */
private const val YEARLY_REPORT_KEY = "yearly_report_android"

/** How long to wait for the first fetch before reading the cached value. */
private const val YEARLY_REPORT_TIMEOUT_MILLIS = 5_000L

/**
 * The yearly report settings (IAM live event name, read mark). Null when the fetch times out, the
 * key is blank, or the JSON does not parse (logged and reported), so callers keep what they had.
 */
suspend fun RemoteConfig.fetchYearlyReportConfig(): YearlyReportConfig? {
    val json = getStringWithTimeout(YEARLY_REPORT_KEY, YEARLY_REPORT_TIMEOUT_MILLIS) ?: return null
    return runCatching { MoshiProvider.moshi.adapter(YearlyReportConfig::class.java).fromJson(json) }
        .onFailure {
            Loggers.logger().e(it, "yearlyReportConfig: parse error $YEARLY_REPORT_KEY in RemoteConfig.")
            ServiceLocator.crashRecorder.report(it)
        }
        .getOrNull()
}
