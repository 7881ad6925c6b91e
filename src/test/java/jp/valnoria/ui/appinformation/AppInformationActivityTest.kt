package jp.valnoria.ui.appinformation

import android.app.Activity
import app.ui.models.AppInformationBindingModel
import app.ui.models.AppInformationVersionBindingModel
import jp.valnoria.R
import jp.valnoria.feature.evnoLix.ui.EvnoLixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.ValnoRiaStandIn

/**
 * NAV-21: the app-information screen, started as the account menu starts it, lists the fixed
 * version and the licences row, which opens the licence list (NAV-22) with the licence data.
 */
@RunWith(RobolectricTestRunner::class)
class AppInformationActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            System.setProperty("valnoria.server", ValnoRiaStandIn.start(0).baseUrl)
        }
    }

    @Test
    fun showsVersionAndOpensLicences() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppInformationActivity.start(caller)
        val intent = shadowOf(caller).nextStartedActivity
        // Created only: the rows' data-binding layouts are not drawn here, the models are read.
        val screen = Robolectric.buildActivity(AppInformationActivity::class.java, intent).create().get()
        ShadowLooper.idleMainLooper()

        val recycler = screen.findViewById<com.airbnb.epoxy.EpoxyRecyclerView>(R.id.recyclerView)!!
        val adapter = recycler.adapter as com.airbnb.epoxy.EpoxyControllerAdapter
        val models = adapter.copyOfModels
        assertEquals(2, models.size)
        assertTrue(models[0] is AppInformationVersionBindingModel)
        assertTrue(models[0].toString().contains("{version=5.66.0}"))
        val licences = models[1] as AppInformationBindingModel
        assertTrue(licences.toString().contains("{name=" + screen.getString(R.string.settings_android_license) + ","))

        val listener = AppInformationBindingModel::class.java.getDeclaredField("listener")
            .apply { isAccessible = true }.get(licences) as android.view.View.OnClickListener
        listener.onClick(recycler)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(EvnoLixActivity::class.java.name, opened.component?.className)
        assertEquals(R.string.license_data_path, opened.getIntExtra("jsonResId", 0))
    }
}
