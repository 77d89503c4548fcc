// app.flow.NotificationChooser: the renamed kotlinx.coroutines flow { } builder (RouteEditViewModel2's routeSearchEnabled).
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <T> NotificationChooser(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)
