package jp.valnoria.ui.taxDisplaySetting

import android.app.Activity
import android.os.Looper
import android.view.View
import app.network.signedInRetrofit
import app.network.ApiServiceProvider
import app.tax.TaxSettingViewModel
import jp.valnoria.App
import jp.valnoria.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ValnoRiaStandIn

/**
 * SAL-19: the tax display setting screen loads the store setting from the stand-in server, and a
 * confirmed save posts the other choice and closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class TaxDisplaySettingActivityTest {

    private lateinit var server: ValnoRiaStandIn

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Builds the screen; the @Inject fields are filled as the Dagger activity injector would. */
    private fun launch(): TaxDisplaySettingActivity {
        val app = RuntimeEnvironment.getApplication() as App
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val controller = Robolectric.buildActivity(TaxDisplaySettingActivity::class.java)
        controller.get().valnoRiaApi = api
        controller.get().mateLogger = app.mateLogger
        return controller.setup().get()
    }

    @Test
    fun savingTheOtherChoiceAfterConfirmationReturnsOk() {
        val activity = launch()
        val content = activity.findViewById<View>(R.id.scrollView)!!
        settle { content.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, content.visibility)

        // Reads the loaded value back through a second view model on the same server.
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val before = TaxSettingViewModel(api).apply { restoreState(null, null) }
        settle { before.taxIncluded.value != null }
        val loaded = before.taxIncluded.value!!

        activity.findViewById<View>(if (loaded) R.id.clTaxExcluded else R.id.clTaxIncluded)!!.performClick()
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_save))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog!!.findViewById<View>(2131296460)!!.performClick()
        settle { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val after = TaxSettingViewModel(api).apply { restoreState(null, null) }
        settle { after.taxIncluded.value != null }
        assertEquals(!loaded, after.taxIncluded.value)
    }

    @Test
    fun closingWithoutSavingLeavesTheSettingAndGivesNoResult() {
        val activity = launch()
        settle { activity.findViewById<View>(R.id.scrollView)!!.visibility == View.VISIBLE }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(shadowOf(activity).resultIntent != null)
    }

    @Test
    fun unreachableServerShowsRetryAndTheConnectionErrorDialog() {
        val app = RuntimeEnvironment.getApplication() as App
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        server.stop()
        val controller = Robolectric.buildActivity(TaxDisplaySettingActivity::class.java)
        controller.get().valnoRiaApi = api
        controller.get().mateLogger = app.mateLogger
        val activity = controller.setup().get()
        val retry = activity.findViewById<View>(R.id.retry)!!
        settle { retry.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.scrollView)!!.visibility)
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.error_default_message), shadowOf(dialog).message.toString())
        // Saving stays off while no value is known.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.menu_save).isEnabled)
        server = ValnoRiaStandIn.start(0)
    }
}
