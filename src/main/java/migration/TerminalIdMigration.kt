/*
 * Copies the terminal id from an EncryptedSharedPreferences file into DataStore MutablePreferences
 * as plain text, guarded by its own completion flag. b keeps requesting a run until that flag
 * reads true. c copies the id and sets the flag. a removes the id from the old file. If anything
 * in c throws, c stores the device's android_id instead and still sets the flag, so the run is not
 * retried.
 */
package migration

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.perf.metrics.h_2
import app.ticket.usage.d_2
import app.prefs.UuidKeys
import app.ui8.sa_2

class TerminalIdMigration(
    private val context: Context,
    private val sharedPreferencesName: String
) : d_2<MutablePreferences> {
    companion object {
        /**
         * This flag is separate from the session migration's flag, so each migration is tracked on
         * its own.
         */
        private val migrationCompletedKey = Preferences.Key<Boolean>("terminal_id_migration_completed")
    }
    override suspend fun b(sharedPreferences: MutablePreferences): Boolean {
        val migrationCompleted = sharedPreferences.c(migrationCompletedKey) ?: false
        h_2.i()
        return !migrationCompleted
    }
    override suspend fun c(encryptedPreferences: MutablePreferences): MutablePreferences {
        h_2.i()
        val editor = encryptedPreferences.g()
        
        return try {
            // Получаем старые настройки
            val masterKey = androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC)
            val sharedPreferences = androidx.security.crypto.EncryptedSharedPreferences.create(
                sharedPreferencesName,
                masterKey,
                context,
                androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            
            // Мигрируем terminal ID
            val terminalId = sharedPreferences.getString(UuidKeys.uuidKey.a, null)
            // An absent or empty id is not copied and no replacement is created on this path; only
            // the flag gets set.
            if (!terminalId.isNullOrEmpty()) {
                h_2.i()
                
                // Terminal ID копируется как есть, без шифрования
                editor.f(UuidKeys.uuidKey, terminalId)
                
                h_2.i()
            } else {
                h_2.F()
            }
            
            // Помечаем миграцию как выполненную
            editor.e(migrationCompletedKey, true)
            
            h_2.i()
            editor.h()
            
        } catch (e: Exception) {
            h_2.m()
            sa_2.b().d(e)
            
            // В случае ошибки создаем новый terminal ID
            val newTerminalId = android.provider.Settings.Secure.getString(context.contentResolver, "android_id")
            editor.e(UuidKeys.uuidKey, newTerminalId)
            editor.e(migrationCompletedKey, true)
            editor.h()
        }
    }
    /**
     * Removes only the id key from the old file and leaves the DataStore flag alone. Exceptions go
     * to sa_2.b().d and are not rethrown.
     */
    override fun a() {
        try {
            val masterKey = androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC)
            val sharedPreferences = androidx.security.crypto.EncryptedSharedPreferences.create(
                sharedPreferencesName,
                masterKey,
                context,
                androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            val editor = sharedPreferences.edit()
            editor.remove(UuidKeys.uuidKey.a)
            editor.apply()
        } catch (e: Exception) {
            sa_2.b().d(e)
        }
    }
}
