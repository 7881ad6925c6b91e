/*
 * Parses short markup strings with toMarkupText at density 2 and checks the built text, inline
 * contents, block items and span items. It also checks that rejected input throws
 * IllegalStateException.
 */
package app.markup.model

import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkupLayoutBuilderTest {
    private val density = Density(2f)

    @Test
    fun orderedListNumbersEachItemThroughOneInlineContent() {
        val message = "<ol><li>a</li><li>b</li></ol>".toMarkupText(density = density, fontSize = 15f)

        // The item numbers "1." and "2." are written into the text itself, while the whole list
        // produces only one inline content entry.
        assertEquals("1.a2.b", message.text.text)
        assertEquals(1, message.inlineContents.size)
    }

    @Test
    fun blockquoteGetsBackgroundAndBarUnlessTransparent() {
        assertEquals(2, "<blockquote>q</blockquote>".toMarkupText(density, 14f).blockItems.size)
        // A fully transparent bgColor of #00000000 drops one of the two block items. An empty
        // blockquote drops both.
        assertEquals(1, "<blockquote bgColor=\"#00000000\">q</blockquote>".toMarkupText(density, 14f).blockItems.size)
        // A blockquote with no text draws nothing.
        assertEquals(0, "<blockquote></blockquote>".toMarkupText(density, 14f).blockItems.size)
    }

    @Test
    fun underlineBecomesOneHighlightPerRun() {
        val message = "x<underline color=\"ff0000\">ab</underline>y".toMarkupText(density, 14f)

        assertEquals("xaby", message.text.text)
        // The underline tag adds no characters, so the text is "xaby". The color is accepted
        // without a leading '#', and the run "ab" becomes one span item.
        assertEquals(1, message.spanItems.size)
    }

    @Test
    fun unknownTagsAndStrayItemsFail() {
        assertThrows(IllegalStateException::class.java) { "<x>a</x>".toMarkupText(density, 14f) }
        assertThrows(IllegalStateException::class.java) { "<li>a</li>".toMarkupText(density, 14f) }
        // All three cases throw: an unknown tag, a li outside any list, and an underline with no
        // color.
        assertThrows(IllegalStateException::class.java) { "<underline>a</underline>".toMarkupText(density, 14f) }
    }
}
