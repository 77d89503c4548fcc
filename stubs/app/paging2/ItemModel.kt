// app.paging2.ItemModel: Compose foundation's LazyListState under a renamed name (the reorderable list's and the nested prefetch's state).
package app.paging2

import androidx.compose.foundation.pager.PagerLayoutInfo

// n_2: Compose foundation's PagerLayoutInfo (p = orientation, f() = the viewport size packed as IntSize: width high, height low).
val PagerLayoutInfo.p: androidx.compose.foundation.gestures.Orientation get() = orientation
fun PagerLayoutInfo.f(): Long = (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xffffffffL)
