package app.auth

import android.content.Context
import app.android.ext.sharedPrefsExists
import app.boxing.BlankChecks
import app.boxing.EllipsisUtil
import app.collections.Arguments
import app.collections.JsonParsing
import app.keystore.EncryptedPreferences
import app.keystore.KeyStoreManager
import app.keystore.RsaKeyPair
import app.domain.AuthKey
import app.domain.Repository
import app.domain.ServiceLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Storage for authentication values, kept encrypted in a single json file in the app's
 * files directory (e.g. authStorage.json). Each item is exposed as a state flow; IO runs
 * on [ioDispatcher] and a **Mutex** serializes setup, saves and clears.
 */
class AuthStorageImpl(
    context: Context,
    private val jsonFileName: String = "authStorage.json",
    private val keyAlias: String = "valnoRiaAuthStorage",
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val oldPrefName: String = "SecurePreferences",
    private val oldPrefKeyAlias: String = "adorsysKeyPair",
) : Repository {

    companion object {
        /** Failure carrying an [IllegalStateException] with [message]. */
        private fun failureFor(message: String): Result<String> {
            return failureForThrowable(IllegalStateException(message))
        }

        private fun failureForThrowable(e: Throwable): Result<String> {
            return Result.failure(e)
        }

        /** Deletes the single storage file. Idempotent. */
        fun deleteStorageFile(context: Context, jsonFileName: String) {
            context.deleteFile(jsonFileName)
        }
    }

    /**
     * Keeps the application context when available. Falls back to the given context when that
     * lookup throws or returns null.
     */
    private val context: Context = runCatching { context.applicationContext }.getOrNull() ?: context

    /**
     * In memory store - keyPair
     */
    private var keyPairStore: RsaKeyPair? = null

    /**
     * Created on first use.
     */
    private val securePrefs: KeyStoreManager by lazy { KeyStoreManager() }

    /**
     * Whether the storage has already been loaded or initialized.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Serializes setup, saves and clears.
     */
    private val mutex = Mutex()

    /**
     * Per-item state flows; values may be Failure.
     * Initial is a failure that says `not initialized`.
     */
    private val stateFlows = ConcurrentHashMap<AuthKey, MutableStateFlow<Result<String>>>()

    /** Parsed in-memory mirror of the most recent read/write, or null. */
    private var authJson: Arguments? = null

    private fun describeItem(item: AuthKey): CharSequence {
        val result = observe(item).value
        val state =
            result.getOrNull()?.let { "(${it.length} chars)" }
                ?: result.exceptionOrNull()?.let { "fail(${it.message?.let { message -> EllipsisUtil.ellipsize(message, 128) }})" }
                ?: "(nor success or failure)"
        return "${item.key}=$state"
    }

    private fun log(message: String) {
        ServiceLocator.logcat().i("$message ${AuthKey.entries.joinToString(", ", transform = ::describeItem)}")
    }

    /**
     * Deletes the legacy SharedPreferences and its key pair.
     */
    private fun wipeLegacyStorage() {
        runCatching {
            context.deleteSharedPreferences(oldPrefName)
        }
        runCatching {
            securePrefs.deleteKeyPair(oldPrefKeyAlias)
        }
    }

    private fun Arguments.decrypt(key: String): String? {
        return getString(key)?.let { getKeyPairStore().decrypt(it) }
    }

    /**
     * Returns the cached key pair, creating it under [keyAlias] if needed.
     */
    private fun getKeyPairStore(): RsaKeyPair {
        return keyPairStore ?: securePrefs.getOrCreateKeyPair(keyAlias).also { keyPairStore = it }
    }

    private fun initEmpty() {
        authJson = null
        setAllItems(failureFor("initialized, but not logged in."))
        log("initialData complete.")
    }

    /** Reads and decrypts all values from the single storage file. */
    private suspend fun loadAuthStorage() = withContext(ioDispatcher) {
        // Throws FileNotFoundException when the file does not exist, which loadOrInitialize treats
        // as "try migration".
        val bytes = context.openFileInput(jsonFileName).use { it.readBytes() }
        val json = JsonParsing.parse(bytes.decodeToString())
        val stored = securePrefs.getKeyPair(keyAlias)?.encodedPublicKey
        val digest = json.getString("keyPairDigest")
        // The digest is the encoded public key, compared as a string. These errors are not
        // FileNotFoundException, so they do not trigger migration.
        if (stored.isNullOrBlank()) {
            throw IllegalStateException("loadAuthStorage: missing keyPair in AndroidKeyStore.")
        }
        if (digest.isNullOrBlank()) {
            throw IllegalStateException("loadAuthStorage: missing keyPair digest in json.")
        }
        if (stored != digest) {
            throw IllegalStateException("loadAuthStorage: keyPair digest not match.")
        }

        authJson = json

        AuthKey.entries.forEach { item ->
            loadItem(item) {
                // A blank value counts as missing. The error is caught per item by loadItem, so
                // one missing item does not fail the others.
                BlankChecks.nullIfBlank(json.decrypt(item.key))
                    ?: error("loadAuthStorage: missing ${item.key} in json.")
            }
        }
        log("load complete.")
    }

    /**
     * Migrates values from the legacy SharedPreferences into the json storage.
     */
    private suspend fun migrateLegacy() {
        if (!context.sharedPrefsExists(oldPrefName)) {
            // FileNotFoundException here makes loadOrInitialize fall back to initEmpty.
            throw FileNotFoundException("migration: $oldPrefName is not exists.")
        }
        val legacy = EncryptedPreferences(context, oldPrefKeyAlias, oldPrefName)

        if (legacy.keys.isEmpty()) {
            // An empty legacy store is removed so it is not checked again.
            wipeLegacyStorage() // empty, delete it.
            throw FileNotFoundException("migration: $oldPrefName is empty.")
        }
        val jsessionId = legacy.getString("JSESSIONID")
        val secret = legacy.getString("VALNORIA_SECRET")
        val clientUserIdHashKeyName = legacy.getString("CLIENT_USER_ID_HASH_KEY_NAME")

        val migrations: List<Pair<AuthKey, Result<String>>> = listOf(
            AuthKey.AuthCookie to runCatching {
                buildCookieHeader(jsessionId, secret, "authStorageMigration")
            },
            AuthKey.ClientUserIdHash to runCatching {
                clientUserIdHashKeyName?.let { BlankChecks.nullIfBlank(it) }
                    ?: throw IllegalStateException("migration: missing clientUserIdHash.")
            }
        )

        val json = Arguments()

        for ((item, result) in migrations) {
            setItemValue(item, result)

            // Failed migrations are still published as failures, but nothing is written to the
            // json for them.
            val value = result.getOrNull() ?: continue
            json.putEncryptedField(item.key, value)
        }

        // Saved before the legacy storage is wiped, so if saving throws, the legacy data is still
        // there for a later launch.
        saveAuthStorage(json)

        wipeLegacyStorage()

        // Items outside the migration list get a failure instead of keeping "not initialized.".
        val notMigrated = failureFor("not exists in migration.")
        for (item in AuthKey.entries) {
            if (migrations.any { it.first == item }) continue
            setItemValue(item, notMigrated)
        }

        log("migration complete.")
    }

    private fun Arguments.putEncryptedField(key: String, value: String) {
        put(key, getKeyPairStore().encrypt(value))
    }

    /** Writes the whole json atomically (temp file + rename), stamping the key pair digest and timestamps. */
    private suspend fun saveAuthStorage(json: Arguments) = withContext(ioDispatcher) {
        val keyPair = getKeyPairStore()
        val digest = json.getString("keyPairDigest")
        val currentDigest = keyPair.encodedPublicKey
        // A json from an earlier save carries the digest of the pair its values were encrypted
        // with. Saving it under a different pair would mix keys. A json without a digest is
        // stamped with the current one.
        if (digest != null && digest != currentDigest) {
            throw IllegalStateException("keyPair digest in json is not same to current keyPair.")
        }
        json.put("keyPairDigest", currentDigest)
        // createdAt is kept from the first save. updatedAt changes on every save.
        if (!json.containsKey("createdAt")) {
            json.put("createdAt", System.currentTimeMillis())
        }
        json.put("updatedAt", System.currentTimeMillis())

        // atomic
        val bytes = json.toString().encodeToByteArray()
        val tmpName = "$jsonFileName.tmp"
        // Writing to a temp file and renaming means an interrupted write leaves the previous file
        // in place.
        context.openFileOutput(tmpName, Context.MODE_PRIVATE).use { it.write(bytes) }

        val tmp = File(context.filesDir, tmpName)
        val final = File(context.filesDir, jsonFileName)
        if (!tmp.renameTo(final)) throw IllegalStateException("rename failed. $final")

        // The in-memory mirror changes only after the rename succeeded.
        authJson = json
    }

    /**
     * Loads the json storage; if it does not exist, migrates the legacy preferences;
     * if those do not exist either, marks every item as not logged in.
     */
    private suspend fun loadOrInitialize() {
        // Only a missing file falls through to migration. Any other load error, such as a key pair
        // digest mismatch, propagates, so the existing file is never overwritten by legacy data.
        val loadError = runCatching { loadAuthStorage() }.exceptionOrNull() ?: return
        if (loadError !is FileNotFoundException) throw loadError

        val migrationError = runCatching { migrateLegacy() }.exceptionOrNull() ?: return
        if (migrationError !is FileNotFoundException) throw migrationError

        initEmpty()
    }

    private fun setItemValue(item: AuthKey, value: Result<String>) {
        observe(item).value = value
    }

    private fun setAllItems(value: Result<String>) {
        for (item in AuthKey.entries) {
            setItemValue(item, value)
        }
    }

    private fun loadItem(item: AuthKey, load: () -> String) {
        observe(item).value = runCatching { load() }
    }

    override fun observe(item: AuthKey): MutableStateFlow<Result<String>> {
        return stateFlows.getOrPut(item) {
            MutableStateFlow(failureFor("not initialized."))
        }
    }

    override suspend fun clear() {
        try {
            // Runs setup first so [initialized] is already true. Otherwise a later findAll would
            // reload and replace the "cleared." failures with "initialized, but not logged in.".
            findAll()
            withContext(ioDispatcher) {
                mutex.withLock {
                    ServiceLocator.logcat().i("clear")
                    authJson = null
                    deleteStorageFile(context, jsonFileName)
                    wipeLegacyStorage()
                    setAllItems(failureFor("cleared."))
                }
            }
        } catch (e: Throwable) {
            ServiceLocator.logcat().e(e)
            ServiceLocator.errorReporter().report(e)
            // Every item gets the exception, including when clearing failed partway.
            setAllItems(failureForThrowable(e))
        }
    }

    override suspend fun save(item: AuthKey, failureMessage: String?, fetch: suspend () -> String): String {
        return withContext(ioDispatcher) {
            mutex.withLock {
                val result = runCatching {
                    fetch().also { value ->
                        // With a failure message, start over with a fresh key pair and an empty json.
                        val json = if (failureMessage == null) {
                            authJson ?: Arguments()
                        } else {
                            // Drops the cached pair and the keystore entry so the next
                            // getKeyPairStore creates a new pair. The fresh json has no digest, so
                            // saveAuthStorage accepts it. Values stored for other items are
                            // discarded.
                            keyPairStore = null
                            securePrefs.deleteKeyPair(keyAlias)
                            Arguments()
                        }
                        json.putEncryptedField(item.key, value)  //  add field to json
                        saveAuthStorage(json)                    //  save json to file
                    }
                }
                setItemValue(item, result)
                if (failureMessage != null) {
                    // Other items get the failure, or [failureMessage] when saving succeeded.
                    val others = if (result.isFailure) {
                        result
                    } else {
                        failureFor(failureMessage)
                    }
                    // For example, saving item A with a failure message and succeeding leaves A
                    // with its value and every other item failing with that message.
                    AuthKey.entries.filterNot { it == item }.forEach { setItemValue(it, others) }
                }
                // Rethrows the fetch or save failure after it has been published to the item's
                // flow.
                result.getOrThrow()
            }
        }
    }

    /** Loads the storage once; later calls only log. */
    override suspend fun findAll() {
        try {
            withContext(ioDispatcher) {
                mutex.withLock {
                    ServiceLocator.logcat().i("setup. isInitialized=${initialized.get()}")
                    // The flag is set before loading, so a load that throws is not retried by
                    // later calls in this process. The items keep the failure set by the catch
                    // below.
                    if (initialized.compareAndSet(false, true)) {
                        loadOrInitialize()
                    }
                }
            }
        } catch (e: Throwable) {
            ServiceLocator.logcat().e(e)
            ServiceLocator.errorReporter().report(e)
            setAllItems(failureForThrowable(e))
        }
    }
}
