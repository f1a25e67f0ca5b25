/*
 * Registers an in-memory security provider named "AndroidKeyStore" that offers a KeyStore type and
 * an AES key generator. Both classes share aesKeys, so a key generated for a KeyGenParameterSpec's
 * alias can then be read back through the KeyStore under that alias. install() must run before
 * code asks for either service. Nothing is persisted: keys last only as long as the JVM.
 */
package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric lacks: AES keys generated under a
 * KeyGenParameterSpec's alias into an in-memory store, so SessionStore's encrypted preferences work.
 */
object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in") {
    /**
     * This map is the only storage, shared by every Store and Generator instance the framework
     * creates, possibly from several threads.
     */
    private val aesKeys = ConcurrentHashMap<String, Key>()

    init {
        // Provider entries map "Type.Algorithm" to a class name that the security framework
        // instantiates by reflection, which is why the services are public nested classes with
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    fun install() {
        // A repeat call finds the registered name and does nothing. addProvider puts this last in
        // preference, so lookups that name the "AndroidKeyStore" provider reach it.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias yields null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = aesKeys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?) = Date()
        /**
         * The password and chain are dropped and only the key is kept, replacing any earlier key
         * under that alias.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { aesKeys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { aesKeys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(aesKeys.keys)
        override fun engineContainsAlias(alias: String) = aesKeys.containsKey(alias)
        override fun engineSize() = aesKeys.size
        override fun engineIsKeyEntry(alias: String) = aesKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Loading and storing are no-ops, so KeyStore.load(null) succeeds and keeps whatever
         * entries already exist.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        /**
         * Only the spec-based init can work, because the alias and key size come from the
         * KeyGenParameterSpec.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * A spec of any other type fails this cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        /**
         * keySize is in bits, so 256 gives 32 random bytes. The key is also stored under the
         * spec's alias so a later Store lookup returns it. Calling generateKey before init fails
         * on spec!!.
         */
        override fun engineGenerateKey(): SecretKey = spec!!.let { s ->
            SecretKeySpec(ByteArray(s.keySize / 8).also { SecureRandom().nextBytes(it) }, "AES").also { aesKeys[s.keystoreAlias] = it }
        }
    }
}
