/*
 * Looks up, deletes and lazily creates RSA key pairs by alias in an Android keystore provider. The
 * keystore is loaded once, on first use, and all methods share it. getOrCreateKeyPair and
 * deleteKeyPair both call getKeyPair first. Every public method rethrows failures as
 * AndroidKeyStoreException, but lets cancellation and already-wrapped errors through unchanged.
 */
package app.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.view.View
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Locale
import java.util.concurrent.CancellationException
import jp.valnoria.base.data.android.keyStore.AndroidKeyStoreException

@Suppress("MemberVisibilityCanBePrivate")
/**
 * Android キーストア上の RSA キーペアを扱う
 */
class KeyStoreManager(private val name: String = "AndroidKeyStore") {
    /**
     * Loading is deferred until a method first reads keyStore, so building the manager does no
     * keystore I/O.
     */
    private val keyStoreLazy = lazy { loadKeyStore(this) }
    private val keyStore: KeyStore
        get() = keyStoreLazy.value

    companion object {
        @JvmStatic
        private fun loadKeyStore(manager: KeyStoreManager): KeyStore {
            val keyStore = KeyStore.getInstance(manager.name)
            // A null parameter loads the provider without an input stream or password.
            keyStore.load(null)
            return keyStore
        }
    }

    /**
     * キーペア取得
     * 秘密鍵がなければ null、秘密鍵はあるが公開鍵がなければ例外
     */
    fun getKeyPair(alias: String): RsaKeyPair? {
        try {
            // An alias that is missing, or that holds an entry that is not a PrivateKey, yields
            // null rather than an error.
            val encKey = keyStore.getKey(alias, null) as? PrivateKey ?: return null
            val certificate = keyStore.getCertificate(alias)
            val pubKey = certificate?.publicKey ?: throw IllegalStateException("PrivateKey exists, but missing PublicKey.")
            return RsaKeyPair(pubKey, encKey)
        } catch (e: Throwable) {
            // Cancellation and errors that are already wrapped pass through unchanged, so nested
            // calls never wrap twice.
            throw if (e !is AndroidKeyStoreException && e !is CancellationException) AndroidKeyStoreException(e) else e
        }
    }

    /**
     * キーペア削除
     * 削除した場合は true
     */
    fun deleteKeyPair(alias: String): Boolean {
        try {
            // Deletion only happens when getKeyPair finds a complete pair. An alias without a
            // private key returns false and is left untouched.
            return if (getKeyPair(alias) != null) {
                keyStore.deleteEntry(alias)
                true
            } else false
        } catch (e: Throwable) {
            throw if (e !is AndroidKeyStoreException && e !is CancellationException) AndroidKeyStoreException(e) else e
        }
    }

    /**
     * キーペア取得or生成
     */
    fun getOrCreateKeyPair(alias: String): RsaKeyPair {
        try {
            return getKeyPair(alias) ?: generateKeyPair(alias)
        } catch (e: Throwable) {
            throw if (e !is AndroidKeyStoreException && e !is CancellationException) AndroidKeyStoreException(e) else e
        }
    }

    private fun generateKeyPair(alias: String): RsaKeyPair {
        // 右から左に書く言語の設定では、既定ロケールを日本に切り替えてから鍵を生成する
        val locale = Locale.getDefault()
        // The default locale is process-wide, so other threads see the switch until the finally
        // block restores it.
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
            Locale.setDefault(Locale.JAPAN)
        }

        try {
            val generator = KeyPairGenerator.getInstance("RSA", name)

            val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            val specBuilder = KeyGenParameterSpec.Builder(alias, purpose)
            // These keys accept only PKCS#1 v1.5 padding, so callers must encrypt and decrypt with
            // that padding.
            specBuilder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            generator.initialize(specBuilder.build())
            val keyPair = generator.generateKeyPair() ?: throw IllegalStateException("generateKeyPair returns null")
            return RsaKeyPair(keyPair.public, keyPair.private)
        } finally {
            Locale.setDefault(locale)
        }
    }
}
