package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import jp.valnoria.BR
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    // Screens inflate with their activity's theme, which is the app theme.
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)

    @Test
    fun bindingFindsItsViewsByIdAndByBindingTag() {
        // activity_selectable_store_summary_list: slot 1 is found by tag "binding_1", slots 2..6 by id.
        val root = inflate(R.layout.activity_selectable_store_summary_list)
        assertEquals("layout/activity_selectable_store_summary_list_0", root.tag)
        val binding = ListScreenWithFabBinding(null, root)
        assertNotNull(binding.header)
        assertNotNull(binding.fab)
        assertNotNull(binding.recyclerView)
        assertNotNull(binding.refreshLayout)
        assertNotNull(binding.toolbar)
        // The generated code clears the layout tag once it has mapped the views.
        assertSame(root, binding.root)
        assertNull(root.getTag())
    }

    @Test
    fun numericLayoutAndViewIdsKeepTheirValues() {
        // LongValueBinding's layout is inflated by number elsewhere and looks its text view up by 2131298218.
        assertEquals(0x7f0c0000, R.layout.view_holder_epoxy_transfer_list_total_transfer_price and 0xffff0000.toInt())
        val root = inflate(R.layout.view_holder_epoxy_transfer_list_total_transfer_price)
        assertNotNull(root.findViewById<View>(2131298218))
        val binding = LongValueBinding(null, root)
        assertTrue(binding.setVariable(BR.varTotalTransferPrice, 1200L))
        assertFalse(binding.setVariable(BR.title, "x"))
        assertEquals(1200L, binding.count)
    }

    @Test
    fun loadingImageLayoutBindsItsImage() {
        val binding = FrameContainerBinding4(null, inflate(R.layout.view_loading_image))
        assertNotNull(binding.imageView)
    }
}
