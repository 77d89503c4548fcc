// p1: androidx.compose.foundation.pager's rememberPagerState and PageSize.Fill under their renamed names.
package p1

import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import runtime.snapshot.compose

object h_2 {
    @JvmField val a: PageSize = PageSize.Fill
}

object e0_2 {
    /** rememberPagerState(initialPage, pageCount); the page offset fraction is left at 0. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(initialPage: Int, pageCount: Function0<*>, composer: Composer, changed: Int, defaults: Int): PagerState =
        composer.compose { rememberPagerState(if (j3.omitted(defaults, 0)) 0 else initialPage, 0f, pageCount as () -> Int) }
}
