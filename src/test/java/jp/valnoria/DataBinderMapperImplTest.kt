/*
 * Checks that data binding goes through the app's DataBinderMapperImpl. setContentView and the
 * abstract inflate return the generated concrete bindings, and the mapper checks a root's tag
 * against the layout asked for. An included layout gets its own binding, with the listener passed
 * down to it. The class runs under a plain Application, so App.onCreate does not run.
 */
package jp.valnoria

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActivityDailyReportListBinding
import app.databinding.ActionRowBinding3
import app.databinding.ProgressButtonBinding
import app.databinding.TitleBinding
import app.databinding.ViewRealtimeShiftChildBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperImplTest {

    /**
     * A getter, so each use builds a new wrapper, and AppTheme supplies the theme attributes the
     * layouts refer to.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Inflated with a parent for its layout params but not attached, so the root keeps the tag the
     * layout gives it.
     */
    private fun inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)

    @Test
    fun setContentViewAndAbstractInflateGoThroughTheAppMapper() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = DataBindingUtil.setContentView<ViewDataBinding>(activity, R.layout.activity_daily_report_list)
        assertTrue(screen is ActivityDailyReportListBinding)
        // setContentView leaves the binding on the root view, so findBinding returns the same
        // object.
        assertSame(screen, DataBindingUtil.findBinding<ViewDataBinding>(screen.root))

        // An abstract binding's inflate asks the mapper, which builds the layout's concrete class.
        val row = TitleBinding.inflate(LayoutInflater.from(context))
        // TitleBinding.inflate resolves to view_realtime_shift_child, so the mapper hands back
        // that layout's class.
        assertTrue(row is ViewRealtimeShiftChildBinding)
        assertSame(row.root, row.container.parent)
        assertNotNull(row.title)
        // Root tags read layout/<name>_0, and getLayoutId maps such a tag to its R.layout id.
        assertEquals(R.layout.view_realtime_shift_child, DataBinderMapperImpl().getLayoutId("layout/view_realtime_shift_child_0"))
    }

    @Test
    fun rootTagIsCheckedAgainstTheLayout() {
        val mapper = DataBinderMapperImpl()
        val untagged = inflate(R.layout.activity_daily_report_list).apply { tag = null }
        val noTag = runCatching { mapper.getDataBinder(null, untagged, R.layout.activity_daily_report_list) }.exceptionOrNull()
        // With the tag cleared, the mapper cannot tell which layout the view came from, so it
        // throws.
        assertEquals("view must have a tag", noTag?.message)

        val misTagged = inflate(R.layout.activity_daily_report_list).apply { tag = "layout/view_realtime_shift_child_0" }
        val wrong = runCatching { mapper.getDataBinder(null, misTagged, R.layout.activity_daily_report_list) }.exceptionOrNull()
        // A tag from another layout does not match the layout id given, and the mapper rejects it.
        assertTrue(wrong is IllegalArgumentException)

        // A layout that is not ours is left to the other mappers, and an unknown tag has no layout.
        assertNull(mapper.getDataBinder(null, View(context), 0x7f0c7fff))
        // An unknown tag maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/not_a_layout_0"))
    }

    @Test
    fun includedLayoutGetsItsOwnBindingAndTheListener() {
        val binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        // The retry row is an <include> of view_holder_error; the mapper builds its binding too.
        assertTrue(binding.buttonLayout is ActionRowBinding3)
        val clicks = mutableListOf<View>()
        binding.setClickListener { clicks += it }
        // The listener reaches the views only when pending bindings run, so a click before this
        // would find no listener.
        binding.executePendingBindings()
        binding.buttonLayout.button.performClick()
        // There is exactly one click, delivered with the button itself as the view.
        assertEquals(listOf<View>(binding.buttonLayout.button), clicks)
        assertNotNull(binding.progressBar)
    }
}
