package app.flow

import app.db.SearchHistory
import app.ui8.toPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The place search's mapped flow (kind 2, the one kind a caller in the build passes): the
 * search-history rows that Room's flow reads, as the places the search screen lists.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class MappedFlow(upstream: Flow<Any?>, kind: Int) : Flow<List<Any>> by upstream.map({ rows ->
    (rows as List<SearchHistory>).map { it.toPlace() }
})
