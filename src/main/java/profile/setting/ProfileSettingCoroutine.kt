package profile.setting

import app.prefs.AppPrefs
import app.prefs.CacheHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The required type of receiver depends on kind; a mismatch throws ClassCastException. Kinds 1, 2 and the old else
 * (another screen's back callback, PeltaRiaFragment's spot load, My page's loads) stand in ScreenStartCoroutine
 * (outside the build); any kind but 0 throws IllegalArgumentException.
 */
internal class ProfileSettingCoroutine(private val receiver: Any, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Touches the holder so it is initialized before the login check
                CacheHolder.cache
                // Only logged-out users get the Banner action; otherwise the state is left as it
                // is.
                if (!AppPrefs.isLoggedIn()) {
                    (receiver as ProfileSettingViewModel).state.update { it.copy(action = Banner) }
                }
            }
            else -> throw IllegalArgumentException("ProfileSettingCoroutine kind $kind")
        }
    }
}
