package jp.valnoria

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringResourcesTest {

    /** Issues 21 and 27: no string shows its own name (the two URI schemes and a preference key excepted). */
    @Test
    fun namedStringsHoldWordsNotTheirNames() {
        val res = RuntimeEnvironment.getApplication().resources
        val keys = setOf("SCHEME", "adjScheme", "r_e_s_o_u_r_c_e__i_d")
        val named = R.string::class.java.fields.filter { it.name !in keys }
        assertEquals(emptyList<String>(), named.filter { res.getString(it.getInt(null)) == it.name }.map { it.name })
    }
}
