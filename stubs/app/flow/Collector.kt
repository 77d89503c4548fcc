// app.flow.NonNullFlow: a kotlinx.coroutines flow without its nulls (filterNotNull), as the section list's paging adapter wraps its load states.
package app.flow

import kotlinx.coroutines.flow.filterNotNull

/** The flow's values without its nulls. */
class NonNullFlow<T : Any>(source: kotlinx.coroutines.flow.Flow<T?>) : kotlinx.coroutines.flow.Flow<T> by source.filterNotNull()
