/*
 * Defines a closed set of cryptography failures that CryptographyExceptionMapper produces from
 * low-level JCA exceptions. Each case carries a fixed message and keeps the original exception as
 * its cause.
 */
package zallato.`fun`.myroute.data.preference

sealed class CryptographyException(message: String, cause: Throwable?) : Exception(message, cause) {
    class InvalidKeyException(cause: Exception) : CryptographyException(message = "Invalid or missing encryption key", cause = cause)
    class KeyStoreException(cause: Exception) : CryptographyException(message = "KeyStore access error", cause = cause)
    class DecryptionFailedException(cause: Exception) : CryptographyException(message = "Decryption failed - data may be corrupted or key is invalid", cause = cause)
    class InvalidDataFormatException(cause: Exception) : CryptographyException(message = "Invalid encrypted data format", cause = cause)
    class AlgorithmException(cause: Exception) : CryptographyException(message = "Cryptography algorithm error", cause = cause)
    /**
     * This is the only case that takes a caller-supplied message. It is also the only one that
     * accepts any Throwable as cause rather than just an Exception.
     */
    class UnknownException(message: String, cause: Throwable) : CryptographyException(message, cause)

    companion object {
        const val DEFAULT_CODE = 0
    }
}
