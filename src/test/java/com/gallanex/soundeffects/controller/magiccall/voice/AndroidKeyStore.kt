/*
 * Registers a JCA provider under the name AndroidKeyStore once per test run, offering a KeyStore
 * and an AES KeyGenerator. Both share one static map from alias to key. A key must be generated
 * after the AlgorithmParameterSpec init, which records the alias and size. engineGenerateKey then
 * stores the key under that alias, where Store.engineGetKey finds it. Keys live only in memory, so
 * load and store do nothing and no key outlasts the JVM.
 */
package com.gallanex.soundeffects.controller.magiccall.voice

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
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
 * The device's "AndroidKeyStore", which Robolectric does not have (App.onCreate asks it for the
 * master key): secret keys kept in memory for the run. Surefire installs it before the tests
 * (pom.xml, listener), outside Robolectric's sandboxes, so it reads each sandbox's
 * KeyGenParameterSpec through reflection.
 */
class AndroidKeyStore : RunListener() {
    override fun testRunStarted(description: Description?) {
        // The name lookup comes first, so a repeated run start registers the provider only once.
        if (Security.getProvider(NAME) == null) Security.addProvider(Keystore())
    }

    class Keystore : Provider(NAME, "1.0", "In-memory AndroidKeyStore") {
        /**
         * These entries tell the JCA which class to build for KeyStore.getInstance(NAME) and for
         * an AES KeyGenerator from this provider.
         */
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Only secret keys are held. The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No date is stored, so the creation date is the moment of the question.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The aliases are copied to a list, so the enumeration does not change when keys are added
         * or removed afterwards.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        private var bits = 256
        private var random = SecureRandom()

        /**
         * Without a spec there is no alias to store under, so both plain inits refuse; the
         * size-only init goes through this one.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec with getKeystoreAlias and getKeySize getters works; a spec without them
            // throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            bits = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            if (random != null) this.random = random
        }
        override fun engineGenerateKey(): SecretKey {
            // bits / 8 bytes are drawn, so a 256-bit spec gives a 32-byte AES key and a 128-bit
            // spec gives 16 bytes. A second generation under the same alias replaces the first
            // key.
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            keys[alias] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        /**
         * The map is static, so every Store and Generator in the JVM sees the same keys, and
         * ConcurrentHashMap lets tests on other threads use it.
         */
        private val keys = ConcurrentHashMap<String, Key>()
    }
}
