/*
 * Gzip-compresses and decompresses byte arrays entirely in memory.
 */
package app.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@Throws(IOException::class)
fun ByteArray.decompress(): ByteArray {
    // Input that is not valid gzip data makes this throw an IOException.
    return GZIPInputStream(ByteArrayInputStream(this)).use { it.readBytes() }
}

fun ByteArray.compress(): ByteArray {
    ByteArrayOutputStream().let { gzipCompressed ->
        GZIPOutputStream(gzipCompressed).use { it.write(this) }
        // Read only after use has closed the gzip stream, which writes the remaining data and
        // trailer.
        return gzipCompressed.toByteArray()
    }
}
