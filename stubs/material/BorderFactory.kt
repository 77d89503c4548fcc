// material.BorderFactory: Material's Surface in compiled form (modifier, shape, colour, content colour, border, elevation, content, composer, changed, defaults), handed to the served one.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import j3.callContent
import j3.composeWith

object BorderFactory {
    @JvmStatic
    fun Surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
                content: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { androidx.compose.material.Surface(modifier ?: Modifier) { callContent(content) } }
}
