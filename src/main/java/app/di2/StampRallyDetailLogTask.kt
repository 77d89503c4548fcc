package app.di2

import app.analytics4.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

/**
 * DispatchSuspendLambda's kind 9, moved out as it stands: logs the stamp rally's web view detail (its URL and deep link).
 * It stays outside the build: app.analytics4.AnalyticsLogger waits on app/myticket/ui/MyTicketComposeContent.kt.
 */
class StampRallyDetailLogTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val stampRallyUiState = creationContext as StampRallyUiState
        AnalyticsLogger.logWebviewDetail(null, stampRallyUiState.url, null, null, 45, stampRallyUiState.deepLinkUrl, null)
        return Unit
    }
}
