// app.scroll.SizeSpec: Compose foundation's pager state as its saver restores it (current page, page offset fraction, page count).
package app.scroll

import androidx.compose.foundation.pager.PagerState

fun SizeSpec(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Any?): PagerState =
    PagerState(currentPage, currentPageOffsetFraction) { pageCount() as Int }
