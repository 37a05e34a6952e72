/*
 * Decrypts Base64 text with an RSA private key stored in a KeyStore under the given alias, and
 * decodes the result as UTF-8 text.
 */
package app.crypto

import android.util.Base64
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.CipherInputStream

class RsaDecryptor {
    // Returns the input unchanged when decryption fails.
    fun decrypt(keyStore: KeyStore, alias: String, cipherText: String): String {
        return try {
            // A missing entry or one that holds no private key makes this cast throw, so the
            // caller gets the cipher text back.
            val privateKey = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
            val key = privateKey.privateKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            val cipherStream = CipherInputStream(ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), cipher)
            val bytes = buildList {
                // Bytes are read one at a time until read returns -1 at the end of the stream.
                var b = cipherStream.read()
                while (b != -1) {
                    add(b.toByte())
                    b = cipherStream.read()
                }
            }.toByteArray()
            String(bytes, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            cipherText
        }
    }
}
