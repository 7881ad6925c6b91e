/*
 * Checks two string helpers. fromHtmlText drops the tags and keeps the text between them.
 * maskAllButLast turns an eight-digit string into asterisks followed by its last four digits, and
 * leaves a four-digit string unchanged.
 */
package app.ui.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HtmlUtilsTest {

    @Test
    fun markupBecomesTextAndOnlyTheLastDigitsStayVisible() {
        assertEquals("売上 速報", "<b>売上</b> 速報".fromHtmlText().toString())
        assertEquals("****5678", "12345678".maskAllButLast())
        assertEquals("1234", "1234".maskAllButLast())
    }
}
