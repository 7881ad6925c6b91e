/*
 * Round-trips a repeated multibyte text through compress and decompress and checks that the packed
 * bytes start with 0x1f, the first gzip header byte. decompress must throw IOException on bytes
 * that are not gzip.
 */
package app.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class GzipUtilsTest {

    @Test
    fun compressedBytesComeBackAndNonGzipInputIsRejected() {
        val text = "売上日報".repeat(50).toByteArray()
        val packed = text.compress()
        assertEquals(0x1f, packed[0].toInt() and 0xff)
        assertArrayEquals(text, packed.decompress())

        try {
            "plain".toByteArray().decompress()
            throw AssertionError("expected IOException")
        } catch (expected: IOException) {
        }
    }
}
