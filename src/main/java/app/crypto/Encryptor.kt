package app.crypto

import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher

/** The counterpart of RsaDecryptor: RSA/ECB/PKCS1Padding with the public key of a KeyStore alias. */
class Encryptor {
    // Returns the input unchanged when encryption fails, which RsaDecryptor then also returns as is.
    fun encrypt(keyStore: KeyStore, alias: String, plainText: String): String {
        return try {
            val publicKey = keyStore.getCertificate(alias).publicKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            Base64.encodeToString(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            plainText
        }
    }
}
