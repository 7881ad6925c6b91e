/*
 * Wraps one RSA public and private key and turns strings into Base64 ciphertext and back with
 * RSA/ECB/PKCS1Padding. encrypt uses the public key and writes unpadded, unwrapped Base64; decrypt
 * reads that text back with the private key, so values can only be read where the private key is
 * available. encodedPublicKey is derived once from the public key's encoded bytes. As in
 * KeyStoreManager, failures other than AndroidKeyStoreException and CancellationException are
 * wrapped in AndroidKeyStoreException.
 */
package app.keystore

import android.util.Base64
import app.text3.sha256
import app.text3.toHexString
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.PrivateKey
import java.security.PublicKey
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import jp.valnoria.base.data.android.keyStore.AndroidKeyStoreException

@Suppress("MemberVisibilityCanBePrivate")
class RsaKeyPair(
    private val publicKey: PublicKey,
    private val privateKey: PrivateKey
) {
    companion object {
        @JvmStatic
        private fun computeEncodedKey(keyPair: RsaKeyPair): String {
            try {
                val data = keyPair.publicKey.encoded
                    ?: throw IllegalStateException("this key does not support encoding.")
                // Hashes the encoded public key with sha256 and renders the digest with
                // toHexString, so equal public keys always give equal text.
                val hashKey = data.sha256()
                return hashKey.toHexString()
            } catch (e: Throwable) {
                throw if (e !is AndroidKeyStoreException && e !is CancellationException) AndroidKeyStoreException(e) else e
            }
        }

        @JvmStatic
        private fun decodeBase64Bytes(str: String): ByteArray {
            // DEFAULT decoding treats missing '=' padding as optional, so it accepts the
            // NO_PADDING output of encodeBase64String.
            return Base64.decode(str, Base64.DEFAULT)
        }

        @JvmStatic
        private fun encodeBase64String(byteArray: ByteArray): String {
            return Base64.encodeToString(byteArray, Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }

    private val encodedKeyLazy = lazy { computeEncodedKey(this) }

    /** 公開鍵から求めたハッシュ文字列 */
    val encodedPublicKey: String
        get() = encodedKeyLazy.value

    /**
     * 復号要求
     */
    fun decrypt(src: String): String {
        try {
            val baos = ByteArrayOutputStream()
            val bais = ByteArrayInputStream(decodeBase64Bytes(src))

            val provider = "AndroidKeyStoreBCWorkaround"
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", provider)

            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            // copyTo reads to the end of the input, which makes the cipher finish its block before
            // the plaintext bytes land in baos.
            CipherInputStream(bais, cipher).use {
                it.copyTo(baos)
            }
            return String(baos.toByteArray())
        } catch (e: Throwable) {
            throw if (e !is AndroidKeyStoreException && e !is CancellationException) AndroidKeyStoreException(e) else e
        }
    }

    /**
     * 暗号化要求
     */
    fun encrypt(src: String): String {
        try {
            val baos = ByteArrayOutputStream()

            // XXX とりあえず同じプロバイダ
            val provider = "AndroidKeyStoreBCWorkaround"
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", provider)

            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // Closing the stream finishes the cipher, so the ciphertext is only complete in baos
            // after use returns.
            CipherOutputStream(baos, cipher).use {
                it.write(src.toByteArray())
            }

            val encodedData = encodeBase64String(baos.toByteArray())
            if (encodedData.isEmpty()) {
                throw IllegalStateException("encryptBase64: encrypted data is empty!")
            }
            return encodedData
        } catch (e: Throwable) {
            throw if (e !is AndroidKeyStoreException && e !is CancellationException) AndroidKeyStoreException(e) else e
        }
    }
}
