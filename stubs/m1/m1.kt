// Maps the renamed lazy-list names of m1 (a0_2.a rememberLazyListState) onto the served androidx.compose.foundation.lazy.
package m1

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import j3.omitted
import runtime.snapshot.compose

object a0_2 {
    /** rememberLazyListState(initialFirstVisibleItemIndex); bit 0 of [defaults] starts at item 0. */
    @JvmStatic fun a(initialIndex: Int, composer: Composer, defaults: Int): LazyListState =
        composer.compose { rememberLazyListState(if (omitted(defaults, 0)) 0 else initialIndex) }
}
