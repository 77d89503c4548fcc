// app.debounce.QueryFlow: the place search's R8-merged query operator, onto kotlinx.coroutines' Flow.map (kind 6: the query text trimmed).
package app.debounce

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("UNUSED_PARAMETER")
fun QueryFlow(upstream: Flow<String?>, kind: Int): Flow<String?> = upstream.map { it?.trim() }
