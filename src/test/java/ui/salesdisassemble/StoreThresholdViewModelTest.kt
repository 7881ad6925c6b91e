/*
 * Robolectric test of StoreThresholdViewModel against a real API client on a local server. open
 * serializes a StoreThreshold with Moshi and hands it to restoreState as the storeThreshold intent
 * extra, giving the screen its starting threshold. The tests check that canPost stays false until
 * something changes, and also while lunch is in use without an end time. They also check that
 * postThresholds stores the change so that a fresh basic-settings read returns it.
 */
package ui.salesdisassemble

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.batch.createStore
import app.moshi.adapter.MoshiProvider
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.domain.model.storesConfig.BasicSettings
import jp.valnoria.infrastructure.api.ValnoRiaApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/** A store's sales split thresholds are changed and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreThresholdViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var api: ValnoRiaApi

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
    }

    @After
    fun tearDown() = server.stop()

    private fun open(threshold: BasicSettings.Thresholds): StoreThresholdViewModel {
        // Only the store code comes from the threshold, so the store and its threshold always
        // agree on code; the name is fixed.
        val json = MoshiProvider.moshi.adapter(StoreThreshold::class.java)
            .toJson(StoreThreshold(createStore(threshold.akrCode, "Store 1"), threshold))
        return StoreThresholdViewModel(api).apply { restoreState(null, Intent().putExtra("storeThreshold", json)) }
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun saveIsOfferedOnlyAfterAChangeAndTheChangeIsStored() {
        val vm = open(BasicSettings.Thresholds(akrCode = "S0001", lunchUseBeforeTime = "15:00"))
        // Nothing differs from the opened threshold yet, so there is nothing to post.
        assertFalse(vm.canPost())
        vm.updateThreshold(isOutsideEnabled = true)
        assertTrue(vm.canPost())

        vm.postThresholds()
        // settle returns after 10 seconds even if posted never turns true, and the next assertion
        // then fails.
        settle { vm.posted.value }
        assertTrue(vm.posted.value)
        // single throws unless exactly one row has code S0001, so a missing or duplicated row
        // fails the test.
        val saved = runBlocking { api.getStoresConfigBasicSettings() }.result.basicSetting.thresholdList.single { it.akrCode == "S0001" }
        assertTrue(saved.isOutsideEnabled)
        // The untouched lunch time survives the post along with the changed outside flag.
        assertEquals("15:00", saved.lunchUseBeforeTime)
    }

    @Test
    fun lunchInUseWithoutAnEndTimeCannotBeSaved() {
        // Unlike the first test, no lunch end time is set.
        val vm = open(BasicSettings.Thresholds(akrCode = "S0001", lunchUseBeforeTime = null))
        vm.updateThreshold(isOutsideEnabled = true)
        // A change alone is not enough while lunch is in use without an end time.
        assertFalse(vm.canPost())
        // Turning lunch off removes the need for an end time, and the earlier outside change still
        // counts as a change.
        vm.updateThreshold(lunchUseEnabled = false)
        assertTrue(vm.canPost())
    }
}
