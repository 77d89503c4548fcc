/*
 * Translates exceptions raised by key store and cipher work into the CryptographyException
 * hierarchy, so callers can handle a small fixed set of failure types. The single entry point
 * always throws and never returns a value.
 */
package zallato.`fun`.myroute.data.preference

import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

abstract class CryptographyExceptionMapper {
    companion object {
        /**
         * Returning Nothing lets a catch block end with this call while the compiler treats that
         * branch as exiting. For example, an AEADBadTagException from a GCM tag check is a
         * BadPaddingException, so it becomes DecryptionFailedException.
         */
        fun wrapException(exception: Exception): Nothing {
            // Branches are tried from top to bottom and the first match wins. An
            // InvalidKeyException or KeyStoreException that is already wrapped is wrapped again,
            // keeping the old one as its cause. Any other CryptographyException subclass falls
            // through to UnknownException.
            throw when (exception) {
                // InvalidKeyException
                is CryptographyException.InvalidKeyException -> CryptographyException.InvalidKeyException(exception)
                is InvalidKeyException -> CryptographyException.InvalidKeyException(exception)
                // NoSuchAlgorithmException
                is NoSuchAlgorithmException -> CryptographyException.AlgorithmException(exception)
                // InvalidAlgorithmParameterException
                is InvalidAlgorithmParameterException -> CryptographyException.AlgorithmException(exception)
                // KeyStoreException
                is CryptographyException.KeyStoreException -> CryptographyException.KeyStoreException(exception)
                is KeyStoreException -> CryptographyException.KeyStoreException(exception)
                // BadPaddingException
                is BadPaddingException -> CryptographyException.DecryptionFailedException(exception)
                // IllegalBlockSizeException
                is IllegalBlockSizeException -> CryptographyException.DecryptionFailedException(exception)
                // IllegalArgumentException
                is IllegalArgumentException -> CryptographyException.InvalidDataFormatException(exception)
                // ArrayIndexOutOfBoundsException
                is ArrayIndexOutOfBoundsException -> CryptographyException.InvalidDataFormatException(exception)
                // NoSuchPaddingException
                is NoSuchPaddingException -> CryptographyException.AlgorithmException(exception)
                // Unknown
                else -> CryptographyException.UnknownException("Unknown cryptography error", exception)

            }
        }
    }
}
