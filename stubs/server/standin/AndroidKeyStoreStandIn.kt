// Stand-in for the device's AndroidKeyStore (Robolectric lacks it); installed by the test host, not by the app.
package standin

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.CipherSpi

/**
 * Stand-in for the device's AndroidKeyStore, which the Robolectric host lacks (it is not part of the app).
 * [install] registers two JCA providers: "AndroidKeyStore", with an in-memory key store and an RSA key-pair
 * generator that keeps each new pair under the alias of its KeyGenParameterSpec, and "AndroidKeyStoreBCWorkaround",
 * whose RSA/ECB/PKCS1Padding cipher hands on to the JDK's. The start command and the tests install it, as the
 * device would have it; each install starts an empty store.
 */
object AndroidKeyStoreStandIn {

    fun install() {
        val entries = Collections.synchronizedMap(LinkedHashMap<String, KeyPair>())
        val keyStore = StandInProvider("AndroidKeyStore").apply {
            add("KeyStore", "AndroidKeyStore") { MemoryKeyStore(entries) }
            add("KeyPairGenerator", "RSA") { StoringRsaGenerator(entries) }
        }
        val cipher = StandInProvider("AndroidKeyStoreBCWorkaround").apply {
            add("Cipher", "RSA/ECB/PKCS1Padding") { JdkRsaCipher() }
        }
        for (provider in listOf(keyStore, cipher)) {
            Security.removeProvider(provider.name)
            Security.addProvider(provider)
        }
    }

    private class StandInProvider(name: String) : Provider(name, "1.0", "AndroidKeyStore stand-in") {
        fun add(type: String, algorithm: String, create: () -> Any) {
            putService(object : Service(this, type, algorithm, javaClass.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = create()
            })
        }
    }

    /** A certificate that only carries the pair's public key, as KeyStore.getCertificate callers read it. */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * Gives the public key's own encoding, not the DER bytes of an X.509 certificate that
         * AndroidKeyStore certificates return.
         */
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Accepts any key, unlike an AndroidKeyStore certificate, whose verify throws when the
         * signature does not match.
         */
        override fun verify(key: PublicKey?) = Unit
        override fun verify(key: PublicKey?, sigProvider: String?) = Unit
        override fun toString() = "stand-in certificate for $key"
        override fun getPublicKey(): PublicKey = key
    }

    private class MemoryKeyStore(private val entries: MutableMap<String, KeyPair>) : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            entries[alias]?.let { arrayOf(KeyCertificate(it.public)) }
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.let { KeyCertificate(it.public) }
        /**
         * Gives the current time at each call, where AndroidKeyStore gives the date the key was
         * made.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in entries) Date() else null
        /**
         * Rejects every import, whereas AndroidKeyStore takes a private key with its certificate
         * chain here.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the AndroidKeyStore generator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the AndroidKeyStore generator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("keys are made by the AndroidKeyStore generator")
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = alias in entries
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.public == cert.publicKey }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    private class StoringRsaGenerator(private val entries: MutableMap<String, KeyPair>) : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 2048

        /**
         * Accepted here, whereas the AndroidKeyStore generator throws unless it is given a
         * KeyGenParameterSpec.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) {
            keySize = keysize
        }

        /**
         * Only the alias and key size are read, so the spec's purposes, paddings and digests are
         * not enforced, unlike in AndroidKeyStore.
         */
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) keySize = spec.keySize
        }

        override fun generateKeyPair(): KeyPair {
            // Makes a software JDK pair, so the private key's getEncoded gives its bytes, whereas
            // AndroidKeyStore private keys give null.
            val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(keySize) }.generateKeyPair()
            alias?.let { entries[it] = pair }
            return pair
        }
    }

    private class JdkRsaCipher : CipherSpi() {
        private val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE")

        override fun engineSetMode(mode: String) = Unit
        override fun engineSetPadding(padding: String) = Unit
        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray? =
            cipher.update(input, inputOffset, inputLen)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.update(input, inputOffset, inputLen, output, outputOffset)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray =
            if (input == null) cipher.doFinal() else cipher.doFinal(input, inputOffset, inputLen)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            if (input == null) cipher.doFinal(output, outputOffset)
            else cipher.doFinal(input, inputOffset, inputLen, output, outputOffset)
    }
}
