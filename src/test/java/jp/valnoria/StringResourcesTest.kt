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

    /** Issue 21: no named string shows its own name (numeric-id `string_XXXX` ones, the two URI schemes and a preference key excepted). */
    @Test
    fun namedStringsHoldWordsNotTheirNames() {
        val res = RuntimeEnvironment.getApplication().resources
        val keys = setOf("SCHEME", "adjScheme", "r_e_s_o_u_r_c_e__i_d")
        val named = R.string::class.java.fields.filter { !Regex("string_[0-9a-f]{4}").matches(it.name) && it.name !in keys }
        assertEquals(emptyList<String>(), named.filter { res.getString(it.getInt(null)) == it.name }.map { it.name })
    }
}
