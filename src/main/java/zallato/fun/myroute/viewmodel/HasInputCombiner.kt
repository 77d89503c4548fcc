/*
 * Emits true if title or URL has non-blank text or any group id exists.
 */
package zallato.`fun`.myroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.hasInput(title: String?, url: String?, groupIds: List<String>) {
    emit(!title.isNullOrBlank() || !url.isNullOrBlank() || groupIds.isNotEmpty())
}
