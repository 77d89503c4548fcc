package app.ticket8

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.ui8.pb_2

object SessionKeys {
    val migrationCompletedKey: Preferences.Key<Boolean> = booleanPreferencesKey("encrypted_prefs_migration_completed")
    val tokenKey: Preferences.Key<String> = pb_2.a("TOKEN")
    val userIdKey: Preferences.Key<String> = pb_2.a("USER_ID")
    val guestIdKey: Preferences.Key<String> = pb_2.a("GUEST_ID")
    val userIdHistoryKey: Preferences.Key<String> = pb_2.a("USER_ID_HISTORY_LIST")

    val guestTokenKey: Preferences.Key<String> = pb_2.a("GUEST_TOKEN")
    val guestRefreshTokenKey: Preferences.Key<String> = pb_2.a("GUEST_REFRESH_TOKEN")
    val refreshTokenKey: Preferences.Key<String> = pb_2.a("REFRESH_TOKEN")

    /**
     * Each user gets a separate key: userId "u1" gives "u1#IS_FIRST_LOGIN", so every user keeps
     * their own flag.
     */
    fun firstLoginKey(userId: String): Preferences.Key<String> {
        return pb_2.a("${userId}#IS_FIRST_LOGIN")
    }
}
