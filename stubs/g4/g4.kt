// Maps the renamed layout names of g4 (w0_2 MeasurePolicy, v0_2 Measurable, y0_2 MeasureScope, x0_2 MeasureResult, z1_2 SubcomposeMeasureScope, l1_2 Placeable, k1_2 its PlacementScope, a0_2 LayoutCoordinates, l ContentScale's companion, LayoutIds layoutId) onto the served androidx.compose.ui.layout.
package g4

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId

/** ContentScale's companion, in its declaration order: a Crop, b Fit, d FillWidth, g FillBounds. */
object l {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val d: ContentScale = ContentScale.FillWidth
    @JvmField val g: ContentScale = ContentScale.FillBounds
}

object LayoutIds {
    /** Modifier.layoutId */
    @JvmStatic fun layoutId(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
}
