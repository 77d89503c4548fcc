// app.filter.QueryFilterFlow: the place search's R8-merged query filters, onto kotlinx.coroutines' filterNotNull (kind 5) and filter (kind 6: blank queries dropped).
package app.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

fun QueryFilterFlow(upstream: Flow<String?>, kind: Int): Flow<String> =
    if (kind == 5) upstream.filterNotNull() else upstream.filterNotNull().filter { it.isNotBlank() }
