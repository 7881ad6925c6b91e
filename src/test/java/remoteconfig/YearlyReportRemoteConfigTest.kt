/*
 * Robolectric test of fetchYearlyReportConfig called on a RemoteConfig whose string lookups come
 * from a fixed map. Valid JSON under yearly_report_android must become a YearlyReportConfig, while
 * a missing key or cut-off JSON must give null instead of throwing.
 */
package remoteconfig

import jp.valnoria.infrastructure.remoteConfig.YearlyReportConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YearlyReportRemoteConfigTest {

    /** Remote Config whose fetched values are [values]. */
    private class FetchedConfig(private val values: Map<String, String>) : RemoteConfig {
        /**
         * Fetching does nothing; the values are fixed at construction.
         */
        override fun requestFetch() {}
        /**
         * The timeout is ignored and the map lookup is answered at once.
         */
        override suspend fun getStringWithTimeout(key: String, timeoutMilli: Long) = getString(key)
        /**
         * A key absent from the map gives null, which is the missing-config case below.
         */
        override fun getString(key: String) = values[key]
    }

    /** The yearly report settings are read from their JSON; absent or broken JSON gives null (previous kept). */
    @Test
    fun yearlyReportConfigParsesOrGivesNull() = runBlocking {
        RuntimeEnvironment.getApplication()
        val json = """{"iamLiveEventName":"yearly_2026","readMarkValue":"2026"}"""
        assertEquals(YearlyReportConfig("yearly_2026", "2026"),
            FetchedConfig(mapOf("yearly_report_android" to json)).fetchYearlyReportConfig())
        assertNull(FetchedConfig(emptyMap()).fetchYearlyReportConfig())
        // The JSON ends after its first value, so parsing fails and null comes back instead of an
        // exception.
        assertNull(FetchedConfig(mapOf("yearly_report_android" to """{"iamLiveEventName":1""")).fetchYearlyReportConfig())
    }
}
