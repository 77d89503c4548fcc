/*
 * Moves session values from an EncryptedSharedPreferences file, named by the constructor argument,
 * into DataStore MutablePreferences, encrypting each one with KeystoreCrypto on the way. b decides
 * whether a run is needed by reading the completion flag. c copies the values and sets that flag.
 * a deletes the legacy entries from the old file. c sets the flag on both its success and failure
 * paths, so once the flag reads true, b stops asking for another run. The old file is opened with
 * identical arguments in c and a, so both work on the same entries.
 */
package migration

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import com.google.firebase.perf.metrics.h_2
import app.ticket8.SessionKeys
import app.ticket.usage.d_2
import app.prefs.KeystoreCrypto
import app.ui8.sa_2

class EncryptedPrefsMigration(
    private val context: Context,
    private val sharedPreferencesName: String,
    private val cryptographyManager: KeystoreCrypto
) : d_2<MutablePreferences> {
    /**
     * Returns true while the flag is absent or false, because a null read becomes false. Once the
     * flag reads true, it returns false.
     */
    override suspend fun b(sharedPreferences: MutablePreferences): Boolean {
        val migrationCompleted = sharedPreferences.c(SessionKeys.migrationCompletedKey) ?: false
        h_2.i()
        return !migrationCompleted
    }
    override suspend fun c(encryptedPreferences: MutablePreferences): MutablePreferences {
        h_2.i()
        val editor = encryptedPreferences.g()
        try {
            val spec = androidx.security.crypto.MasterKeys.AES256_GCM_SPEC
            val masterKey = androidx.security.crypto.MasterKeys.getOrCreate(spec)
            // The master key comes from MasterKeys. Entry keys use AES256_SIV and values use
            // AES256_GCM, matching the create call in a.
            val sharedPreferences = androidx.security.crypto.EncryptedSharedPreferences.create(
                sharedPreferencesName,
                masterKey,
                context,
                androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            // Token
            val token = sharedPreferences.getString(SessionKeys.tokenKey.a, null)
            // Null and empty strings are both skipped, so an empty token is never copied. The
            // other six single-value keys follow the same rule.
            if (!token.isNullOrEmpty()) {
                h_2.i()
                val encryptedToken = cryptographyManager.encrypt(token)
                editor.f(SessionKeys.tokenKey, encryptedToken)
                h_2.i()
            } else {
                h_2.F()
            }
            // UserId
            val userId = sharedPreferences.getString(SessionKeys.userIdKey.a, null)
            if (!userId.isNullOrEmpty()) {
                val encrypted = cryptographyManager.encrypt(userId)
                editor.f(SessionKeys.userIdKey, encrypted)
            } else {
                h_2.F()
            }
            // GuestId
            val guestId = sharedPreferences.getString(SessionKeys.guestIdKey.a, null)
            if (!guestId.isNullOrEmpty()) {
                h_2.i()
                val encrypted = cryptographyManager.encrypt(guestId)
                editor.f(SessionKeys.guestIdKey, encrypted)
                h_2.i()
            }
            // GuestToken
            val guestToken = sharedPreferences.getString(SessionKeys.guestTokenKey.a, null)
            if (!guestToken.isNullOrEmpty()) {
                h_2.i()
                val encrypted = cryptographyManager.encrypt(guestToken)
                editor.f(SessionKeys.guestTokenKey, encrypted)
                h_2.i()
            }
            // GuestRefreshToken
            val guestRefreshToken = sharedPreferences.getString(SessionKeys.guestRefreshTokenKey.a, null)
            if (!guestRefreshToken.isNullOrEmpty()) {
                h_2.i()
                val encrypted = cryptographyManager.encrypt(guestRefreshToken)
                editor.f(SessionKeys.guestRefreshTokenKey, encrypted)
                h_2.i()
            }
            // RefreshToken
            val refreshToken = sharedPreferences.getString(SessionKeys.refreshTokenKey.a, null)
            if (!refreshToken.isNullOrEmpty()) {
                h_2.i()
                val encrypted = cryptographyManager.encrypt(refreshToken)
                editor.f(SessionKeys.refreshTokenKey, encrypted)
                h_2.i()
            }
            // userIdHistory
            val userIdHistory = sharedPreferences.getString(SessionKeys.userIdHistoryKey.a, null)
            if (!userIdHistory.isNullOrEmpty()) {
                h_2.i()
                val encrypted = cryptographyManager.encrypt(userIdHistory)
                editor.f(SessionKeys.userIdHistoryKey, encrypted)
                h_2.i()
            }
            // firstLogin для всех пользователей
            val firstLoginKeys = sharedPreferences.all.keys.filter { it.contains("#IS_FIRST_LOGIN") }
            h_2.i()
            firstLoginKeys.forEach { key ->
                val isFirst = sharedPreferences.getBoolean(key, true)
                val firstLoginUserId = key.removeSuffix("#IS_FIRST_LOGIN")
                h_2.i()
                // The Boolean is kept as encrypted text of "true" or "false", so the value under
                // firstLoginKey is a string, not a Boolean.
                val encrypted = cryptographyManager.encrypt(if (isFirst) "true" else "false")
                editor.f(SessionKeys.firstLoginKey(firstLoginUserId), encrypted)
                h_2.i()
            }
            // On the success path, the flag is set last, after every copy has been passed to the
            // editor.
            editor.e(SessionKeys.migrationCompletedKey, true)
            h_2.i()
            return editor.h()
        } catch (e: Exception) {
            // This catch handles any exception from opening the file, reading, or encrypting. The
            // flag is still set to true and the same editor is returned, so values handed to f
            // before the failure stay on it and the run is not repeated.
            h_2.m()
            sa_2.b().d(e)
            editor.e(SessionKeys.migrationCompletedKey, true)
            return editor.h()
        }
    }
    /**
     * Removes the legacy entries from the old file, including TOKEN_EXPIRE_DATE, which c does not
     * copy, and every key containing the firstLogin marker. The DataStore flag is left unchanged.
     * apply writes in the background, and any exception is caught and not rethrown.
     */
    override fun a() {
        h_2.i()
        try {
            val spec = androidx.security.crypto.MasterKeys.AES256_GCM_SPEC
            val masterKey = androidx.security.crypto.MasterKeys.getOrCreate(spec)
            val sharedPreferences = androidx.security.crypto.EncryptedSharedPreferences.create(
                sharedPreferencesName,
                masterKey,
                context,
                androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            val editor = sharedPreferences.edit()
            editor.remove(SessionKeys.tokenKey.a)
            editor.remove("TOKEN_EXPIRE_DATE")
            editor.remove(SessionKeys.userIdKey.a)
            editor.remove(SessionKeys.guestIdKey.a)
            editor.remove(SessionKeys.guestTokenKey.a)
            editor.remove(SessionKeys.guestRefreshTokenKey.a)
            editor.remove(SessionKeys.refreshTokenKey.a)
            editor.remove(SessionKeys.userIdHistoryKey.a)
            // Удаляем все ключи firstLogin для всех пользователей
            val firstLoginKeys = sharedPreferences.all.keys.filter { it.contains("#IS_FIRST_LOGIN") }
            h_2.i()
            firstLoginKeys.forEach { key ->
                editor.remove(key)
            }
            editor.apply()
            h_2.i()
        } catch (e: Exception) {
            h_2.m()
            sa_2.b().d(e)
        }
    }
}
