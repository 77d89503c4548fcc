// ua: Coil's SubcomposeAsyncImageContent under a renamed name, l.f, in the decompiled call form (the caller's composer,
// changed flags, defaults mask).
package ua

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import j3.composeWith
import j3.omitted

object l {
    /** SubcomposeAsyncImageContent; a set bit of [defaults] leaves that argument (from modifier on) at the scope's value. */
    @JvmStatic
    fun f(
        scope: SubcomposeAsyncImageScope, modifier: Modifier?, painter: Painter?, contentDescription: String?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, clipToBounds: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        scope.SubcomposeAsyncImageContent(
            if (omitted(defaults, 0)) Modifier else modifier!!,
            if (omitted(defaults, 1)) scope.painter else painter!!,
            if (omitted(defaults, 2)) scope.contentDescription else contentDescription,
            if (omitted(defaults, 3)) scope.alignment else alignment!!,
            if (omitted(defaults, 4)) scope.contentScale else contentScale!!,
            if (omitted(defaults, 5)) DefaultAlpha else alpha,
            if (omitted(defaults, 6)) null else colorFilter,
            if (omitted(defaults, 7)) true else clipToBounds,
        )
    }
}
