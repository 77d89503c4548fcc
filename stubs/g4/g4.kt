// Maps the renamed layout names of g4 (l ContentScale's companion, LayoutIds layoutId) onto the served androidx.compose.ui.layout.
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
