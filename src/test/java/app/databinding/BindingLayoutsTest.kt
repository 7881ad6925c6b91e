package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.ui.models.DailyReportItemDorviTixDiscountModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import java.lang.reflect.Modifier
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
     * Every layout the mapper names inflates and binds through its binding class; every binding class's
     * own inflate (data and view bindings, the abstract ones too) gives a binding with all its views; every Epoxy
     * data-binding model's layout binds and takes the variables the model sets. The mapper looks up by name the
     * binding classes still left out of the build (build/excludes.txt); those layouts are the only ones allowed to
     * fail, and only for that reason.
     */
    @Test
    fun everyLayoutABindingInflatesGivesItsBinding() {
        val mapper = DataBinderMapperImpl()
        val mapped = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") == it.getInt(null) }
        val failures = mapped.mapNotNull { field ->
            runCatching { checkNotNull(DataBindingUtil.bind<ViewDataBinding>(inflate(field.getInt(null)))) }
                .exceptionOrNull()?.let { field.name to generateSequence(it) { e -> e.cause }.last() }
        }
        val excluded = java.io.File("build/excludes.txt").readLines().map { it.trim() }.toSet()
        val classes = java.io.File("src/main/java").walk().filter { it.extension == "java" || it.extension == "kt" }
            .map { it.relativeTo(java.io.File("src/main/java")).path }.filter { it !in excluded }
            .mapNotNull { runCatching { Class.forName(it.substringBeforeLast('.').replace('/', '.'), false, javaClass.classLoader) }.getOrNull() }.toList()
        val bindings = classes.filter { ViewBinding::class.java.isAssignableFrom(it) }
        val inflated = bindings.flatMap { type ->
            val inflates = type.declaredMethods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
            inflates.filter { it.parameterTypes.size == 3 }.ifEmpty { inflates.filter { it.parameterTypes.size == 1 } }.map { type to it }
        }
        val inflateFailures = inflated.mapNotNull { (type, inflate) ->
            runCatching {
                val binding = checkNotNull(inflate.invoke(null, *arrayOf(LayoutInflater.from(context), FrameLayout(context), false).copyOf(inflate.parameterTypes.size))) { "null binding" }
                val missing = generateSequence<Class<*>>(binding.javaClass) { it.superclass }.takeWhile { it != Any::class.java && !it.name.startsWith("androidx.") }
                    .flatMap { it.declaredFields.asSequence() }.filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }
                    .filter { it.isAccessible = true; it.get(binding) == null }.map { it.name }.toList()
                check(missing.isEmpty()) { "no view for $missing" }
            }.exceptionOrNull()?.let { type.simpleName to generateSequence(it) { e -> e.cause }.last() }
        }
        val setVariables = DataBindingEpoxyModel::class.java.getDeclaredMethod("setDataBindingVariables", ViewDataBinding::class.java).apply { isAccessible = true }
        val models = classes.filter { DataBindingEpoxyModel::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
        val modelFailures = models.mapNotNull { type ->
            runCatching {
                val model = type.getDeclaredConstructor().newInstance() as DataBindingEpoxyModel
                setVariables.invoke(model, checkNotNull(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), model.layout, FrameLayout(context), false)) { "null binding" })
            }.exceptionOrNull()?.let { type.simpleName to generateSequence(it) { e -> e.cause }.last() }
        }
        assertEquals(294, mapped.size)
        assertTrue("${inflated.size} inflates, ${models.size} models", inflated.size > 200 && models.size > 100)
        assertEquals("", (failures + inflateFailures + modelFailures).filter { it.second !is ClassNotFoundException }.joinToString("\n") { "${it.first}: ${it.second}" })
    }

    /** The regi-check discount row hands its tooltip tap to the row's layout, which takes a (View) -> Unit callback. */
    @Test
    fun regiCheckDiscountRowTooltipTapReachesItsListener() {
        var tapped = 0
        val model = DailyReportItemDorviTixDiscountModel().setTooltipListener { tapped++ }
        val binding = DataBindingUtil.inflate<SummaryBinding2>(LayoutInflater.from(context), model.layout, FrameLayout(context), false)!!
        DataBindingEpoxyModel::class.java.getDeclaredMethod("setDataBindingVariables", ViewDataBinding::class.java)
            .apply { isAccessible = true }.invoke(model, binding)
        binding.mState!!.invoke(binding.root)

        assertEquals(1, tapped)
    }
}
