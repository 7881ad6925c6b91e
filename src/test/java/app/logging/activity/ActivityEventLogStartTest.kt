package app.logging.activity

import android.Manifest
import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ActivityEventLogStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    private fun settingEvents() = ShadowLog.getLogsForTag("ACTION LOG : CONTENT").count {
        "alab_feature=push_notification" in it.msg && "alab_function=push_notification" in it.msg
    }

    /** The main screen logs the notification permission once the business date is known, and not again while it is unchanged. */
    @Test
    fun thePermissionSettingIsLoggedOnceADay() {
        val main = ProgramStart.signIn()
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowLog.clear()
        // The store list tab loads the business date, which lets the queued event go out.
        ProgramStart.relaunch().findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        ProgramStart.settle(5_000) { settingEvents() > 0 }
        assertEquals(1, settingEvents())
        ProgramStart.relaunch().findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        ProgramStart.settle(2_000)
        assertEquals(1, settingEvents())
    }
}
