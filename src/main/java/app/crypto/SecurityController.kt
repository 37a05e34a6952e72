/*
 * Binds Encryptor and RsaDecryptor to one key alias and one lazily loaded KeyStore, so callers
 * pass only the value. The first encrypt or decrypt call loads the store and creates the key pair
 * if the alias is missing.
 */
package app.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore

/**
 * Encrypts the values SecureLocalStorage keeps, with an RSA key pair of the Android KeyStore made
 * on first use. Where there is no Android KeyStore, values pass through unchanged both ways.
 */
class SecurityController(
    private val encryptor: Encryptor,
    private val decryptor: RsaDecryptor,
    context: Context
) {
    private val alias = context.packageName + ".storage"

    /**
     * Any exception during the load yields null, and lazy caches that null, so a failed load is
     * not retried for this instance. Lazy is synchronized by default, so concurrent first calls
     * create the key only once.
     */
    private val keyStore: KeyStore? by lazy {
        try {
            KeyStore.getInstance(KEY_STORE).apply {
                load(null)
                if (!containsAlias(alias)) createKey()
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun createKey() {
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE)
        // ECB and PKCS1 padding must match the RSA/ECB/PKCS1Padding transformation Encryptor uses;
        // the KeyStore rejects a cipher with other modes for this key.
        generator.initialize(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build()
        )
        generator.generateKeyPair()
    }

    fun encrypt(value: String): String = keyStore?.let { encryptor.encrypt(it, alias, value) } ?: value

    fun decrypt(value: String): String = keyStore?.let { decryptor.decrypt(it, alias, value) } ?: value

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
    }
}
