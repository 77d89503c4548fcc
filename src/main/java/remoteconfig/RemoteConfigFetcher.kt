/*
 * Wraps Firebase Remote Config so that each instance makes at most one fetch-and-activate attempt,
 * made lazily on the first getString. A mutex serializes callers, so concurrent first reads wait
 * for that single attempt; after it, a flag skips fetching. Timeouts and other failures are logged
 * and swallowed, and getString returns whatever values the config already holds.
 */
package remoteconfig

import analytics.TimeoutEventPoster
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import logging.PerformanceData

class RemoteConfigFetcher(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val remoteConfigTimeoutEventPoster: TimeoutEventPoster,
) : RemoteConfigRepository {

    private var fetchThrottled = false
    private val lock = Mutex()

    override suspend fun fetchConfig() =
        lock.withLock {
            // 一度取得を試みた後は重複して取得しないよう、ロックとフラグで排他制御する。
            if (!fetchThrottled) {
                try {
                    firebaseRemoteConfig.e()

                    // Waits at most 10 seconds (1000 * 10 ms) for fetch and activate to finish.
                    withTimeout(FORCE_FETCH_READ_TIMEOUT) {
                        firebaseRemoteConfig.fetchAndActivate().await()
                    }
                } catch (e: TimeoutCancellationException) {
                    remoteConfigTimeoutEventPoster.postPerfTimeoutFetchRemoteConfigEvent()
                    PerformanceData.localAnalytics.E()
                } catch (e: Exception) {
                    PerformanceData.localAnalytics.E()
                } finally {
                    // The flag is set in finally, so a failed or timed-out attempt is never
                    // retried by this instance.
                    fetchThrottled = true
                }
            }
        }

    override suspend fun getString(key: String): String {
        // 最初のstring fetchのタイミングでconfig fetchを行う
        fetchConfig()
        return firebaseRemoteConfig.getString(key)
    }

    companion object {
        private const val FORCE_FETCH_READ_TIMEOUT = 1000 * 10L
    }
}
