package app.prefs

import android.content.Context
import android.util.Base64
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Other callers' name for the same cryptography. */
typealias KeystoreCrypto = Cryptography

/**
 * Encrypts the confidential values (tokens, user ids) before they go to the confidential data
 * store: AES-GCM with a random IV, the result Base64 text of IV and cipher text. The AES key is made
 * once and kept in a file of the app's no-backup folder.
 */
class Cryptography(private val context: Context) {

    private val key: SecretKey by lazy {
        val file = File(context.noBackupFilesDir, "confidential_info.key")
        if (file.exists()) {
            SecretKeySpec(Base64.decode(file.readText(), Base64.NO_WRAP), "AES")
        } else {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also {
                file.writeText(Base64.encodeToString(it.encoded, Base64.NO_WRAP))
            }
        }
    }

    fun encrypt(plainText: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String): String {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
