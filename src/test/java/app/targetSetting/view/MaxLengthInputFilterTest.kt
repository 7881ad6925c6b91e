/*
 * Checks MaxLengthInputFilter(5) through InputFilter.filter: non-digits are dropped, and the
 * digits left are cut to the free room, which is 5 minus the length of the current text outside
 * the replaced range.
 */
package app.targetSetting.view

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaxLengthInputFilterTest {

    private val filter = MaxLengthInputFilter(5)

    /**
     * Inserts text at position at, replacing replacing characters of into, and returns the
     * filter's replacement, or null when the filter accepts the input as typed.
     */
    private fun type(text: String, into: String, at: Int = into.length, replacing: Int = 0): String? =
        filter.filter(text, 0, text.length, SpannedString(into), at, at + replacing)?.toString()

    @Test
    fun budgetInputKeepsOnlyDigitsUpToTheFreeRoom() {
        // "1a2-3" keeps only its digits "123", and the room of 5 takes all three.
        assertEquals("123", type("1a2-3", ""))
        // Four characters are already there, so one is free and only "4" of "456" is kept.
        assertEquals("4", type("456", "1234"))
        // The field is full, so nothing of "7" is kept.
        assertEquals("", type("7", "12345"))
        // Replacing two of five digits leaves room for two.
        assertEquals("89", type("890", "12345", at = 1, replacing = 2))
        assertEquals("", type("abc", ""))
    }

    @Test
    fun deletionPassesThrough() {
        // An empty source over the range 1 to 2 is a deletion, and null lets it through unchanged.
        assertNull(filter.filter("", 0, 0, SpannedString("123"), 1, 2))
    }
}
