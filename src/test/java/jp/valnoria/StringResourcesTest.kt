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

    /** Issue 29: the strings the project wrote are in the app's language: none is English words (the brand name and URI schemes excepted). */
    @Test
    fun projectStringsAreNotEnglishWords() {
        val kept = setOf("app_name", "app_name_2", "logo_description", "recruit_copyright", "recruit_logo", "SCHEME", "adjScheme")
        val string = Regex("<string name=\"([^\"]+)\"(?![^>]*translatable=\"false\")[^>]*>([^<]*)</string>")
        val english = java.io.File("src/main/res/values").listFiles { f -> f.name.startsWith("strings") }!!.flatMap { file ->
            string.findAll(file.readText()).map { it.groupValues[1] to it.groupValues[2] }.toList()
        }.filter { (name, value) -> name !in kept && Regex("[A-Za-z]{3,}") in value && Regex("[\\u3040-\\u30ff\\u4e00-\\u9fff]") !in value }
        assertEquals(emptyList<Pair<String, String>>(), english)
    }
}
