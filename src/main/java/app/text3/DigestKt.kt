/*
 * Hashes bytes with SHA-256 and renders bytes as uppercase hex, two characters per byte.
 */
package app.text3

import java.security.MessageDigest

fun ByteArray.sha256(): ByteArray {
    val instance = MessageDigest.getInstance("SHA-256")
    instance.update(this)
    val digest = instance.digest()
    return digest
}

fun ByteArray.toHexString(): String = buildString {
    for (b in this@toHexString) {
        // The high nibble is taken with ushr 4 and 15; for example, byte -1 gives "FF".
        append("0123456789ABCDEF"[b.toInt() ushr 4 and 15])
        append("0123456789ABCDEF"[b.toInt() and 15])
    }
}
