// app.paging2.ItemModel: Compose foundation's LazyListState under a renamed name (the reorderable list's and the nested prefetch's state).
package app.paging2

typealias ItemModel = androidx.compose.foundation.lazy.LazyListState
