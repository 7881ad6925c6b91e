/*
 * Binds a WeeklyReportItemBindingModel into the real DateRangeBinding inflated from its row
 * layout, then checks what the row shows and forwards. The title must be the string_051f template
 * filled with the short month-day texts of the Monday-to-Sunday week that ends the day before the
 * date given to WeeklyReport.create. A click on the container must reach the model's listener
 * once.
 */
package app.ui.models

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.batch.WeeklyReport
import app.boxing.formatShortMonthDay
import app.databinding.DateRangeBinding
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Report list row: the weekly report model binds into its real layout binding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeeklyReportItemBindingModelTest {

    @Test
    fun rowShowsTheReportWeekAndForwardsTaps() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DataBindingUtil.inflate<DateRangeBinding>(
            LayoutInflater.from(context), R.layout.view_holder_epoxy_weekly_report_item, FrameLayout(context), false
        )
        // create returns a nullable report; this date must yield one, or the !! throws.
        val report = WeeklyReport.create(LocalDate.of(2026, 12, 14))!!
        var tapped = 0
        val model = WeeklyReportItemBindingModel()
            .itemData(report)
            .id(report.scheduledDate.toString())
            .listener { tapped++ }

        model.setDataBindingVariables(binding)
        // Data binding applies variables lazily; executePendingBindings writes them into the views
        // now, before the title is read.
        binding.executePendingBindings()

        val expected = context.getString(
            R.string.string_051f,
            LocalDate.of(2026, 12, 7).formatShortMonthDay(),
            LocalDate.of(2026, 12, 13).formatShortMonthDay()
        )
        assertEquals(expected, binding.title.text.toString())
        binding.container.performClick()
        assertEquals(1, tapped)
    }
}
