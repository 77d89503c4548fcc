package app.ui3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import j3.color
import j3.composeWith
import j3.omitted
import runtime.snapshot.Composer

/**
 * [IconWithTint] in the compiled form the decompiled content lambdas call: defaults bit 1 leaves the
 * modifier, bit 2 the description and bit 3 the tint (the content colour) at their defaults.
 */
object IconWithTint {
    @JvmStatic
    fun Show(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        composeWith(composer) {
            if (omitted(defaults, 3)) IconWithTint(painter, modifier ?: Modifier, contentDescription)
            else IconWithTint(painter, modifier ?: Modifier, contentDescription, color(tint))
        }
}
