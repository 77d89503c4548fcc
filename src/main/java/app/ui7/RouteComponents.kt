/*
 * Provides a vertical lazy grid wrapper and a response-to-model mapper. The grid caches its column
 * slot calculation and passes every setting positionally to LazyGridLayout. The mapper copies an
 * EntryResponse field by field into Entry, building nested detail and extra objects only when
 * present.
 */
package app.ui7

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier as ComposeModifier
import androidx.compose.ui.unit.dp

/**
 * The grid state and overscroll effect default to remembered instances per call site; the two
 * arrangements have no defaults and must be given.
 */
@Composable
fun VerticalGrid(
    columns: GridCells,
    modifier: ComposeModifier = ComposeModifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyGridScope.() -> Unit,
) {
    // 列の計算結果は columns と horizontalArrangement が変わるまで使い回す
    val slots = remember(columns, horizontalArrangement) {
        // The cache is keyed on columns and horizontalArrangement. A change to either rebuilds
        // the slots.
        CachedGridSlots { constraints -> calculateColumnSlots(columns, horizontalArrangement, constraints) }
    }
    // Arguments are positional, so their order must match LazyGridLayout's parameters, with the
    // arrangements after overscrollEffect.
    LazyGridLayout(
        modifier,
        state,
        slots,
        contentPadding,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        verticalArrangement,
        horizontalArrangement,
        content,
    )
}

/**
 * The top-level fields copy as they are; a null detail or extra stays null.
 */
fun EntryResponse.toEntry(): Entry {
    return Entry(
        id,
        name,
        count,
        note,
        items,
        detail?.let {
            // The nested info object is flattened into EntryDetailInfo with its five fields in
            // this order.
            EntryDetail(
                it.id,
                it.name,
                it.note,
                EntryDetailInfo(it.info.id, it.info.name, it.info.note, it.info.count, it.info.subCount),
            )
        },
        extra?.let {
            EntryExtra(it.id, it.name, it.title, it.subtitle, it.body, it.caption, it.note)
        },
    )
}
