package app.galridor

import jp.valnoria.ProgramStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import standin.GalriDorPrefsStandIn

@RunWith(RobolectricTestRunner::class)
class GalriDorStartTest {

    companion object {
        /** The hook reads the developer tool's provider once per process, in App.onCreate: the provider is in place
         *  before the App is created, and the hook runs again as in a new process. */
        @BeforeClass
        @JvmStatic
        fun providerBeforeTheApp() {
            ProgramStart.useStandIn()
            GalriDorPrefsStandIn.values.putAll(mapOf("testR8Moshi" to 1L, "customIamLiveEnabled" to "true", "customIamLiveName" to " self-test live "))
            ShadowContentResolver.registerProviderInternal("jp.galriDor.prefs", GalriDorPrefsStandIn())
            Class.forName("app.galridor.GalriDorTestKt").getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        }

        @AfterClass
        @JvmStatic
        fun noRowsForOthers() = GalriDorPrefsStandIn.values.clear()
    }

    /** With the flags set, the start runs the Moshi round-trip and sends the custom live event, each with its toast. */
    @Test
    fun flaggedChecksRunAtTheStart() {
        ProgramStart.signIn()
        ProgramStart.settle(3_000) { ShadowToast.showedToast("galriDorIamLive: self-test live") }
        assertTrue(ShadowToast.showedToast("galriDorTest OK. testR8Moshi"))
        assertTrue(ShadowToast.showedToast("galriDorIamLive: self-test live"))
    }
}
