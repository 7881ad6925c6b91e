/*
 * Implements Storage over a SessionDatabase, handing out readers and writers for string keys after
 * normalising each key through CustomPeriodFragment. Each entry holds two files, with index 0 as
 * content and index 1 as metadata, matching the fileCount of 2. Readers and writers can each
 * produce the other from their handle.
 */
package storage

import filesystem.CustomPeriodFragment
import filesystem.StorageRoot
import filesystem.StoredFolder
import app.coroutines.TaskDispatcher

internal class SessionStore(
    val lifetime: Long,
    val folder: StoredFolder,
    override val storage: StorageRoot,
    dispatcher: TaskDispatcher
): Storage {

    /**
     * Version is fixed at 1 with two files per entry; the file indexes used below must stay within
     * fileCount.
     */
    private val database = SessionDatabase(
        root = storage,
        folder = folder,
        dispatcher = dispatcher,
        lifetime = lifetime,
        version = 1,
        fileCount = 2
    )

    /**
     * A null handle yields null; the key is normalised first, so reads and writes use the same key
     * form.
     */
    override fun openReader(key: String): Reader? {
        return database.findReader(key.asPathKey())?.let { handle ->
            ReaderImpl(handle)
        }
    }

    override fun openWriter(key: String): Writer? {
        return database.findWriter(key.asPathKey())?.let { handle ->
            WriterImpl(handle)
        }
    }

    private class ReaderImpl(
        private val handle: SessionDatabase.ReadHandle
    ): Reader {

        /**
         * Index 0 holds content and index 1 holds metadata, in both the reader and the writer.
         */
        override val content: StoredFolder
            get() = handle.file(0)

        override val metadata: StoredFolder
            get() = handle.file(1)

        override val writer: WriterImpl?
            get() = handle.writer()?.let { writer ->
                WriterImpl(writer)
            }

        override fun release() {
            handle.release()
        }
    }

    private class WriterImpl(
        private val handle: SessionDatabase.WriteHandle
    ): Writer {
        override val content: StoredFolder
            get() = handle.file(0)

        override val reader: ReaderImpl?
            get() = handle.reader()?.let {
                ReaderImpl(it)
            }

        override val metadata: StoredFolder
            get() = handle.file(1)

        override fun close() {
            handle.close()
        }
    }

    private fun String.asPathKey(): String {
        return CustomPeriodFragment.parse(this).normalize().asString()
    }

    companion object
}
