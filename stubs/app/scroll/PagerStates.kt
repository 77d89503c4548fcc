// app.scroll.SizeSpec: Compose foundation's pager state as its saver restores it (current page, page offset fraction, page count);
// e0_2.b: rememberPagerState, its state the served PagerState with n() = pageCount and k() = currentPage.
package app.scroll

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import runtime.snapshot.compose

fun SizeSpec(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Any?): PagerState =
    PagerState(currentPage, currentPageOffsetFraction) { pageCount() as Int }

/** rememberPagerState(initialPage, initialPageOffsetFraction, pageCount) as e0_2.b; mask 2 leaves the fraction at 0. */
object e0_2 {
    @JvmStatic
    fun b(initialPage: Int, pageCount: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): RememberedPagerState =
        composer.compose {
            val state = androidx.compose.runtime.saveable.rememberSaveable(saver = RememberedPagerState.Saver) {
                RememberedPagerState(initialPage, 0f, pageCount)
            }
            state.pageCountSource = pageCount
            state
        }
}

/** The served PagerState whose page count is read from the caller's latest lambda; n() is the page count, k() the current page. */
class RememberedPagerState(currentPage: Int, currentPageOffsetFraction: Float, pageCountSource: Function0<*>) :
    PagerState(currentPage, currentPageOffsetFraction) {
    var pageCountSource by androidx.compose.runtime.mutableStateOf(pageCountSource)

    override val pageCount: Int get() = pageCountSource() as Int

    fun n(): Int = pageCount

    fun k(): Int = currentPage

    companion object {
        val Saver = androidx.compose.runtime.saveable.listSaver<RememberedPagerState, Any>(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction, it.pageCount) },
            restore = { RememberedPagerState(it[0] as Int, it[1] as Float) { it[2] } },
        )
    }
}
