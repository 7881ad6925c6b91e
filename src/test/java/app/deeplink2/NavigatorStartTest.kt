/*
 * Signs in, taps the account tab row whose text is the survey label, and reads the activity the
 * application was asked to start next. The link's query should carry the user's group id and the
 * app version, so both are checked along with the view action and host.
 */
package app.deeplink2

import android.content.Intent
import android.widget.TextView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigatorStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's survey row goes through the navigator, which opens the survey with the user's group outside the app. */
    @Test
    fun surveyRowOpensTheSurveyWithTheUsersGroup() {
        val main = ProgramStart.signIn()
        val label = main.getString(R.string.setting_voc_survey)
        // Rows are matched by their text, so the tap follows the localized label rather than a row
        // position.
        ProgramStart.tapRow(ProgramStart.accountList(main)) { _, view -> (view as? TextView)?.text == label }

        val out = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("jp.surveymonkey.com", out.data?.host)
        assertEquals("g-10", out.data?.getQueryParameter("group_id"))
        assertEquals("5.66.0", out.data?.getQueryParameter("version"))
    }
}
