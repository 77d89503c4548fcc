// app.compose.node: androidx.compose.ui.node's ComposeUiNode companion (i4.h_2) under this package's names, and
// foundation's background with a packed colour (c1.n_2.g).
package app.compose.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ComposeNodeCompanion {
    @JvmField val Companion: Any = this
    @JvmField val nodeFactory = i4.h_2.b
    @JvmField val setMeasurePolicy = i4.h_2.f
    @JvmField val setLocalMap = i4.h_2.e
    @JvmField val setKeyHash = i4.h_2.g
    @JvmField val setModifier = i4.h_2.d
    @JvmField val applyKeyHash = i4.h_2.h
}

object ComposeNodeFactories {
    @JvmField val constructor = i4.h_2.b
    @JvmField val setMeasurePolicy = i4.h_2.f
    @JvmField val setLocalMap = i4.h_2.e
    @JvmField val setCompositeKeyHash = i4.h_2.g
    @JvmField val setModifier = i4.h_2.d
    @JvmField val initNode = i4.h_2.h
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = c1.n_2.g(modifier, color, shape)
}
