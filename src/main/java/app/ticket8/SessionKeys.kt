/*
 * Declares the DataStore Preferences keys for session state: separate access and refresh tokens
 * for users and guests, user and guest IDs, a user ID history string, and a migration-completed
 * flag.
 */
package app.ticket8

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object SessionKeys {
    val migrationCompletedKey: Preferences.Key<Boolean> = booleanPreferencesKey("encrypted_prefs_migration_completed")
    val tokenKey: Preferences.Key<String> = stringPreferencesKey("TOKEN")
    val userIdKey: Preferences.Key<String> = stringPreferencesKey("USER_ID")
    val guestIdKey: Preferences.Key<String> = stringPreferencesKey("GUEST_ID")
    val userIdHistoryKey: Preferences.Key<String> = stringPreferencesKey("USER_ID_HISTORY_LIST")

    val guestTokenKey: Preferences.Key<String> = stringPreferencesKey("GUEST_TOKEN")
    val guestRefreshTokenKey: Preferences.Key<String> = stringPreferencesKey("GUEST_REFRESH_TOKEN")
    val refreshTokenKey: Preferences.Key<String> = stringPreferencesKey("REFRESH_TOKEN")

    /**
     * Builds one key per user by suffixing the ID, so user "u1" gets "u1#IS_FIRST_LOGIN" and users
     * never share this flag.
     */
    fun firstLoginKey(userId: String): Preferences.Key<String> {
        return stringPreferencesKey("${userId}#IS_FIRST_LOGIN")
    }
}
