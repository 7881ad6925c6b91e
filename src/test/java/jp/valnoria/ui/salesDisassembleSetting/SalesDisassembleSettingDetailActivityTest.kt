package jp.valnoria.ui.salesDisassembleSetting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.batch.createStore
import app.moshi.adapter.MoshiProvider
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.App
import jp.valnoria.R
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.domain.model.storesConfig.BasicSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn

/** SAL-21: the threshold detail shows a store's switches, saves a change and returns it. */
@RunWith(RobolectricTestRunner::class)
class SalesDisassembleSettingDetailActivityTest {

    private lateinit var server: ValnoRiaStandIn
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun setUp() {
        // Firebase Sessions' background client fails under Robolectric (no bound service) and
        // Crashlytics' handler would then end the test JVM; such library thread failures are printed.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the screen with the extra the list screen puts; the @Inject field is filled as the activity injector would. */
    private fun launch(threshold: BasicSettings.Thresholds): SalesDisassembleSettingDetailActivity {
        val app = RuntimeEnvironment.getApplication() as App
        val json = MoshiProvider.moshi.adapter(StoreThreshold::class.java)
            .toJson(StoreThreshold(createStore(threshold.akrCode, "Store 1"), threshold))
        val intent = Intent(app, SalesDisassembleSettingDetailActivity::class.java).putExtra("storeThreshold", json)
        val controller = Robolectric.buildActivity(SalesDisassembleSettingDetailActivity::class.java, intent)
        controller.get().valnoRiaApi = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        controller.get().mateLogger = app.mateLogger
        return controller.setup().get()
    }

    private fun switches(activity: Activity): List<SwitchCompat> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val found = mutableListOf<SwitchCompat>()
        fun walk(v: View) {
            if (v is SwitchCompat) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return found
    }

    @Test
    fun changedOutsideSwitchIsSavedAndReturned() {
        val activity = launch(BasicSettings.Thresholds(akrCode = "S0001", lunchUseBeforeTime = "15:00"))
        val save = shadowOf(activity).optionsMenu.findItem(R.id.menu_item_save)
        assertFalse(save.isEnabled)

        val outside = switches(activity).first()
        assertFalse(outside.isChecked)
        outside.performClick()
        assertTrue(save.isEnabled)

        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_save))
        settle { activity.isFinishing }

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val returned = SalesDisassembleSettingDetailActivity.parseResult(ActivityResult(shadow.resultCode, shadow.resultIntent))
        assertTrue(returned!!.threshold.isOutsideEnabled)
    }
}
