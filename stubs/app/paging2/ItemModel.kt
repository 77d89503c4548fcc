// app.paging2.ItemModel: Compose foundation's LazyListState under a renamed name (the reorderable list's and the nested prefetch's state).
package app.paging2

typealias ItemModel = androidx.compose.foundation.lazy.LazyListState

// n_2: Compose foundation's PagerLayoutInfo (p = orientation, f() = the viewport size packed as IntSize: width high, height low).
typealias n_2 = androidx.compose.foundation.pager.PagerLayoutInfo
val n_2.p: androidx.compose.foundation.gestures.Orientation get() = orientation
fun n_2.f(): Long = (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xffffffffL)
