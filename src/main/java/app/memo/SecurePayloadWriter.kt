package app.memo

import androidx.datastore.preferences.core.MutablePreferences
import app.ticket8.SessionKeys
import kotlin.coroutines.Continuation

/**
 * The confidential store's edit blocks, one kind a value: stores the encrypted value under the key
 * of its kind (1 guest id, 2 guest refresh token, 3 guest token, 4 user id history, 5 refresh
 * token, 6 token, 7 user id).
 */
class SecurePayloadWriter(
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = when (kind) {
            1 -> SessionKeys.guestIdKey
            2 -> SessionKeys.guestRefreshTokenKey
            3 -> SessionKeys.guestTokenKey
            4 -> SessionKeys.userIdHistoryKey
            5 -> SessionKeys.refreshTokenKey
            6 -> SessionKeys.tokenKey
            else -> SessionKeys.userIdKey
        }
        preferences[key] = value
    }
}
