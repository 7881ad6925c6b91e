/*
 * Reads strings stored encrypted in a private SharedPreferences file and decrypts them with the
 * RSA key pair under keyPairAlias. The file, the KeyStoreManager and the key pair are each opened
 * lazily, so looking up an absent key never touches the key store, while the first stored value
 * found creates the key pair if it is missing.
 */
package app.keystore

import android.content.Context
import android.content.SharedPreferences

/**
 * 暗号化した値を保存する SharedPreferences の読み取り
 */
class EncryptedPreferences(context: Context,
                           private val keyPairAlias: String,
                           private val prefFileName: String) {
    private val context = runCatching { context.applicationContext }.getOrNull() ?: context
    private val keyManagerLazy = lazy { createKeyManager() }
    private val keyManager: KeyStoreManager
        get() = keyManagerLazy.value
    private val keyPairLazy = lazy { keyManager.getOrCreateKeyPair(keyPairAlias) }
    private val keyPair: RsaKeyPair
        get() = keyPairLazy.value

    private val preferencesLazy = lazy { this.context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE) }
    val preferences: SharedPreferences
        get() = preferencesLazy.value

    /**
     * キーマネージャ生成
     */
    private fun createKeyManager() = KeyStoreManager()

    /**
     * 現在保存されている全てのキー
     */
    val keys: Set<String>
        get() = preferences.all.keys.filterNotNull().toSet()

    /**
     * 保存されている暗号化文字列を復号して返す
     *
     * 未保存または空文字の場合は null
     */
    fun getString(key: String): String? {
        // Empty text counts as absent, matching RsaKeyPair.encrypt, which never returns an empty
        // string.
        val str = preferences.getString(key, null)?.let { if (it.isEmpty()) null else it }
                ?: return null
        return keyPair.decrypt(str)
    }
}
