package app.ticket8

import androidx.datastore.preferences.core.booleanPreferencesKey
import w6.e_2
import app.ui8.pb_2

object SessionKeys {
    val migrationCompletedKey: e_2<Boolean> = booleanPreferencesKey("encrypted_prefs_migration_completed")
    val tokenKey: e_2<String> = pb_2.a("TOKEN")
    val userIdKey: e_2<String> = pb_2.a("USER_ID")
    val guestIdKey: e_2<String> = pb_2.a("GUEST_ID")
    val userIdHistoryKey: e_2<String> = pb_2.a("USER_ID_HISTORY_LIST")

    val guestTokenKey: e_2<String> = pb_2.a("GUEST_TOKEN")
    val guestRefreshTokenKey: e_2<String> = pb_2.a("GUEST_REFRESH_TOKEN")
    val refreshTokenKey: e_2<String> = pb_2.a("REFRESH_TOKEN")

    /**
     * Each user gets a separate key: userId "u1" gives "u1#IS_FIRST_LOGIN", so every user keeps
     * their own flag.
     */
    fun firstLoginKey(userId: String): e_2<String> {
        return pb_2.a("${userId}#IS_FIRST_LOGIN")
    }
}
