/*
 * Checks the isValidRate and filterOrderRate extensions on plain text, with no screen started.
 * typed mimics one keystroke: filterOrderRate returns a change or null, and a non-null change is
 * applied to the same editable.
 */
package jp.valnoria.ui.talraDorReport

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order-rate budget field of the settings top screen accepts 1 to 100 (with an
 * optional %), and typing strips what cannot be part of such a value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TalraDorReportRateInputsTest {
    private fun typed(text: String): String {
        val editable = SpannableStringBuilder(text)
        // Null means the text is already acceptable and stays as typed, as with 50%.
        editable.filterOrderRate()?.applyTo(editable)
        return editable.toString()
    }

    @Test
    fun rateMustBeOneToHundred() {
        // Empty text counts as valid, so a cleared field passes.
        assertTrue("".isValidRate())
        assertTrue("100%".isValidRate())
        assertTrue("1".isValidRate())
        // 0 and 101 lie just outside the 1 to 100 range.
        assertFalse("0".isValidRate())
        assertFalse("101".isValidRate())
    }

    @Test
    fun typingDropsTheFirstOffendingPart() {
        assertNull(SpannableStringBuilder("50%").filterOrderRate())
        assertEquals("50", typed("5a0"))
        // Leading zeros are dropped: 007 becomes 7.
        assertEquals("7", typed("007"))
        // A fourth digit is dropped: 1234 becomes 123.
        assertEquals("123", typed("1234"))
        // A % before another digit is removed: 5%0 becomes 50.
        assertEquals("50", typed("5%0"))
    }
}
