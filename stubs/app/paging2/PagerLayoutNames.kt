// app.paging2: Compose foundation's PagerLayoutInfo members under renamed names (p = orientation, f() = the viewport size
// packed as IntSize: width high, height low).
package app.paging2

import androidx.compose.foundation.pager.PagerLayoutInfo

val PagerLayoutInfo.p: androidx.compose.foundation.gestures.Orientation get() = orientation
fun PagerLayoutInfo.f(): Long = (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xffffffffL)
