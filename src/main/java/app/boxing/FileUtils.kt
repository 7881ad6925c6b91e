/*
 * Writes and reads a small binary format for a string or a list of strings in temp files under a
 * private app directory, and prunes old files there. Ints are four bytes, low byte first, and a
 * string is its UTF-8 byte length followed by those bytes. A list is its count followed by that
 * many strings. The writers create a new file and return its canonical path, which the readers and
 * the FileUtils wrappers take back, while sweepSaveDir deletes the oldest files once the directory
 * is both crowded and large.
 */
package app.boxing

import android.content.Context
import app.collections.AppCoroutineScope
import app.domain.ServiceLocator
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("unused")
val String.stringFile: String
    get() {
        val file = File(this)
        val inputStream = BufferedInputStream(FileInputStream(file))
        // use closes the stream even when the read fails part way through.
        return inputStream.use { it.string }
    }

@Suppress("unused")
val String.stringListFile: List<String>
    get() {
        val file = File(this)
        // A count that reads as zero or negative gives an empty list, while an end of stream in
        // the middle throws.
        return buildList {
            val inputStream = BufferedInputStream(FileInputStream(file))
            inputStream.use {
                val count = it.int
                for (i in 0 until count) {
                    val string = it.string
                    add(string)
                }
            }
        }
    }

@Suppress("unused")
val InputStream.byte: Int
    get() {
        val c = read()
        // read returns -1 at end of stream, and the mask keeps the result in the range 0..255.
        if (c == -1) error("readByte: unexpected EOS.")
        return c and 0xFF
    }

@Suppress("unused")
fun InputStream.getBytes(count:Int): ByteArray {
    val strByteArray = ByteArray(count)
    var left = count
    while (left > 0) {
        // read may fill fewer bytes than asked, so the loop resumes at offset count - left; for
        // example, count 10 with reads of 6 and then 4 ends with left at 0, and a negative count
        // throws from the ByteArray constructor.
        val num = read(strByteArray, count - left, left)
        if (num < 0) error("readBytes: unexpected EOS.")
        left -= num
    }
    return strByteArray
}

@Suppress("unused")
val InputStream.int: Int
    get() {
        val c1 = byte
        val c2 = byte
        val c3 = byte
        val c4 = byte
        // Bytes 01 00 00 00 give 1 and bytes FF FF FF FF give -1, because the fourth byte shifted
        // by 24 sets the sign.
        return c1 or (c2 shl 8) or (c3 shl 16) or (c4 shl 24)
    }

@Suppress("unused")
val InputStream.string: String
    get() {
        val count = int
        val strBytes = getBytes(count)
        return strBytes.decodeToString()
    }

fun Context.getSaveDir(): File {
    // getDir creates the directory when it is absent, and mode 0 is MODE_PRIVATE.
    return getDir("interActivityData", 0)
}

// getSaveDir内のファイル名の指定はしない。戻り値は作成したファイルのフルパスになる。
@Suppress("unused")
fun String.writeStringToTempFile(context: Context): String {
    val saveDir: File = context.getSaveDir()
    return writeStringToFile(saveDir)
}

fun String.writeStringToFile(saveDir: File): String {
    // createTempFile always makes a new file starting with the prefix, and the empty suffix leaves
    // the name without an extension.
    val tempFile = File.createTempFile("string", "", saveDir)
    BufferedOutputStream(FileOutputStream(tempFile)).use { it.writeString(this) }
    return tempFile.canonicalPath
}

@Suppress("unused")
fun List<String>.writeStringListToTempFile(context: Context): String {
    val saveDir: File = context.getSaveDir()
    return writeStringListToFile(saveDir)
}

fun List<String>.writeStringListToFile(saveDir: File): String {
    val tempFile = File.createTempFile("stringList", "", saveDir)
    BufferedOutputStream(FileOutputStream(tempFile)).use { outputStream ->
        outputStream.writeInt(size)
        this.forEach { outputStream.writeString(it) }
    }
    return tempFile.canonicalPath
}

@Suppress("unused")
fun Context.sweepSaveDirAsync(
    dir: File = getSaveDir(),
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): Job {
    // Failures are caught inside the coroutine, so the returned Job completes normally after
    // logging and recording them.
    return AppCoroutineScope.launch(ioDispatcher) {
        try {
            val (count, delete, sumSize) = sweepSaveDir(dir)
            ServiceLocator.getLogcat().i("sweepSaveDir: count=$count, sumSize=$sumSize, delete=$delete")
        } catch (e: Throwable) {
            ServiceLocator.getLogcat().e(e, "sweepSaveDir failed.")
            ServiceLocator.getCrashRecorder().recordException(e)
        }
    }
}


/**
 * These are the sweep limits: a minimum age of 15 minutes (900000 ms), a count of 30 files and a
 * size of 64 MiB.
 */
private const val CACHED_PERIOD = 15 * 60 * 1000L
private const val CACHED_COUNT = 30
private const val CACHED_SIZE_LIMIT = 64 * 1024 * 1024L

// 15分以上かつ30以降でサイズ上限に達したらそれ以上の古いキャッシュを削除
fun sweepSaveDir(dir: File, nowMillis: Long = System.currentTimeMillis()): Triple<Int, Int, Long> {
    // Only regular files are considered, sorted newest first, so the running count and size below
    // cover every newer file before reaching a deletion candidate.
    val list = dir.list()
        .orEmpty()
        .mapNotNull { name ->
            val file = File(dir, name)
            when (file.isFile) {
                true -> SavedEntry(name, file.lastModified(), file.length())
                else -> null
            }
        }
        .sortedWith { a, b -> b.lastModified.compareTo(a.lastModified) }
    var size = 0L
    var cached = 0
    var delete = 0
    list.forEach {
        cached++
        size += it.size
        // For example, with 40 files of 3 MiB each the total first passes 64 MiB at the 22nd file
        // (66 MiB), so files 31 to 40 are deleted if they are older than 15 minutes.
        if (cached > CACHED_COUNT && size > CACHED_SIZE_LIMIT) {
            if (nowMillis - it.lastModified > CACHED_PERIOD) {
                delete++
                File(dir, it.name).delete()
            }
        }
    }
    // The result holds the files seen, the number of delete attempts and the total size counted
    // before any deletion.
    return Triple(cached, delete, size)
}

@Suppress("unused")
fun OutputStream.writeInt(value: Int) {
    // Bytes are written low byte first to match the int reader, and ushr(0) is simply the value
    // itself.
    write(value.ushr(0) and 0xFF)
    write(value.ushr(8) and 0xFF)
    write(value.ushr(16) and 0xFF)
    write(value.ushr(24) and 0xFF)
}

@Suppress("unused")
fun OutputStream.writeString(string: String) {
    // The length is the UTF-8 byte count rather than the character count, so "é" writes a length
    // of 2.
    val strBytes: ByteArray = string.encodeToByteArray()
    writeInt(strBytes.size)
    write(strBytes, 0, strBytes.size)
}

/** Object form of the temp-file helpers above, as most callers name them (FileUtils.readStringListFile(...)). */
object FileUtils {
    /**
     * The writers let IO errors propagate, and only the readers below turn failures into null.
     */
    fun writeStringToTempFile(string: String, context: Context): String = string.writeStringToTempFile(context)

    fun writeStringListToTempFile(list: List<String>, context: Context): String = list.writeStringListToTempFile(context)

    /** Null when the file is missing or not in writeString's format. */
    fun readStringFile(path: String): String? = runCatching { path.stringFile }.getOrNull()

    /** Null when the file is missing or not in writeStringListToFile's format. */
    fun readStringListFile(path: String): List<String>? = runCatching { path.stringListFile }.getOrNull()

    /**
     * Same result as readStringListFile.
     */
    fun readStringList(path: String): List<String>? = readStringListFile(path)
}
