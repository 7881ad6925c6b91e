package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import jp.valnoria.BR
import jp.valnoria.DataBinderMapperImpl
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

    /**
     * UI-04/UI-05: every layout the mapper names inflates and binds through its binding class, and every view
     * binding inflates its layout. The mapper looks up by name the binding classes still left out of the build
     * (build/excludes.txt); those layouts are the only ones allowed to fail, and only for that reason.
     */
    @Test
    fun everyMappedLayoutInflatesThroughItsBindingClass() {
        val mapper = DataBinderMapperImpl()
        val mapped = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") == it.getInt(null) }
        val failures = mapped.mapNotNull { field ->
            runCatching { checkNotNull(DataBindingUtil.bind<ViewDataBinding>(inflate(field.getInt(null)))) }
                .exceptionOrNull()?.let { field.name to generateSequence(it) { e -> e.cause }.last() }
        }
        val viewBindings = java.io.File("target/classes/app/databinding").list().orEmpty()
            .map { Class.forName("app.databinding." + it.removeSuffix(".class"), false, javaClass.classLoader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
        val viewFailures = viewBindings.mapNotNull { type ->
            val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 } ?: return@mapNotNull null
            runCatching { inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false) }
                .exceptionOrNull()?.let { type.simpleName to generateSequence(it) { e -> e.cause }.last() }
        }
        assertEquals(291, mapped.size)
        assertEquals("", (failures + viewFailures).filter { it.second !is ClassNotFoundException }.joinToString("\n") { "${it.first}: ${it.second}" })
    }
}
