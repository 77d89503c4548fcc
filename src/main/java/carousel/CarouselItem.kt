package carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The item that a carousel's no-op callback receives; the code only casts to it, and no file says more of it. */
typealias CarouselItem = Any

/** The content of each of the carousel's items; no file holds the carousel's item view, so an item shows nothing. */
object CarouselContent {
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = {}
}
