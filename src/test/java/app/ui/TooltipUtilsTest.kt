package app.ui

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TooltipUtilsTest {

    @Test
    fun tooltipShowsTheStringBelowTheAnchor() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val anchor = FrameLayout(activity)
        activity.setContentView(anchor)
        shadowOf(Looper.getMainLooper()).idle()

        anchor.showTooltipRes(R.string.daily_report_cost_item_sales_hint)
        shadowOf(Looper.getMainLooper()).idle()

        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(popup)
        assertTrue(popup.isShowing)
        val text = popup.contentView.findViewById<TextView>(com.skydoves.balloon.R.id.balloon_text)!!
        assertEquals(activity.getString(R.string.daily_report_cost_item_sales_hint), text.text.toString())
    }
}
