package app.di2

import app.analytics4.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

/**
 * DispatchSuspendLambda's kind 9, moved out as it stands: logs the stamp rally's web view detail (its URL and deep link).
 * In the build; nothing constructs it yet.
 */
class StampRallyDetailLogTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val stampRallyUiState = creationContext as StampRallyUiState
        AnalyticsLogger.logWebviewDetail(url = stampRallyUiState.url, deeplink = stampRallyUiState.deepLinkUrl)
        return Unit
    }
}
