// ve: androidx.compose.ui.res and foundation helpers under renamed names: painter, string and colour resources,
// clickable, and LazyColumn.
package ve

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import j3.composeWith
import j3.omitted

/** painterResource. */
object kc_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer, changed: Int): Painter {
        var painter: Painter? = null
        composeWith(composer) { painter = painterResource(id) }
        return painter!!
    }

    @Composable
    @JvmStatic
    @JvmName("painter")
    fun a(id: Int): Painter = painterResource(id)
}

/** stringResource, plain (a) and formatted (b). */
object mc_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer): String {
        var text: String? = null
        composeWith(composer) { text = stringResource(id) }
        return text!!
    }

    @JvmStatic
    fun b(id: Int, formatArgs: Array<Any?>, composer: Composer): String {
        var text: String? = null
        // A null argument is turned into the text "null" before formatting, so a %b placeholder
        // reads it as true, whereas String.format given a null argument prints false for %b.
        composeWith(composer) { text = stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }
        return text!!
    }

    @Composable
    @JvmStatic
    fun a(id: Int): String = stringResource(id)

    @Composable
    @JvmStatic
    fun b(id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
}

/** colorResource, packed (a with a composer) or as a Color. */
object jc_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer): Long {
        var color = Color.Unspecified
        composeWith(composer) { color = colorResource(id) }
        return j3.packed(color)
    }

    @Composable
    @JvmStatic
    fun a(id: Int): Color = colorResource(id)
}

/** Modifier.clickable; defaults bit 0 leaves enabled at true. */
object v0_2 {
    @JvmStatic
    fun b(modifier: Modifier, onClick: Function0<*>, enabled: Boolean, defaults: Int): Modifier =
        modifier.clickable(enabled = omitted(defaults, 0) || enabled) { onClick.invoke() }
}

/**
 * LazyColumn; the content is a LazyListScope function. Masks: 1 state, 2 content padding, 3 reverse layout,
 * 4 vertical arrangement, 5 horizontal alignment, 6 fling behaviour, 7 user scroll, 8 overscroll (not served).
 */
object a1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscrollEffect: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        val reverse = !omitted(defaults, 3) && reverseLayout
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            modifier = modifier ?: Modifier,
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            reverseLayout = reverse,
            verticalArrangement = verticalArrangement ?: if (reverse) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            flingBehavior = flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            userScrollEnabled = omitted(defaults, 7) || userScrollEnabled,
            content = content as LazyListScope.() -> Unit
        )
    }
}
