/*
 * Turns two padding values into pixels with the current density, keeps a DashedStrokeDrawer built
 * from them and the duration across compositions, and appends it as a draw-behind layer to the
 * incoming modifier.
 */
package app.ui.compose5

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import app.callbacks3.CompositionLocals
import app.modifier.onDrawBehind
import app.ui.compose.DashedStrokeDrawer
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import ui.modifier.Modifier2

class ComposedSpacingModifier(
    private val startPadding: Float,
    private val endPadding: Float,
    private val durationMillis: Long,
) : Function3<Modifier2, Composer, Int, Modifier2> {

    override fun invoke(
        inputModifier: Modifier2,
        composer: Composer,
        changedFlags: Int,
    ): Modifier2 {
        composer.startReplaceGroup(1765774926)
        val densityHelper = composer.consume(CompositionLocals.LocalDensity) as Density
        val startPx = densityHelper.toPx(startPadding)
        val endPx = densityHelper.toPx(endPadding)
        val invalidated1 = composer.changed(startPx)
        val invalidated2 = composer.changed(endPx)
        val invalidated3 = composer.changed(durationMillis)
        var drawer = composer.rememberedValue()
        // The drawer is rebuilt when either pixel value or the duration changed, or nothing is
        // remembered yet, so a density change also rebuilds it.
        if (invalidated1 or invalidated2 or invalidated3 || drawer == ComposerConstants.Default) {
            drawer = DashedStrokeDrawer(startPx, endPx, 1, durationMillis)
            composer.updateRememberedValue(drawer)
        }
        val drawBehindExtension = onDrawBehind(Modifier2, drawer as (DrawScope) -> Unit)
        val result = inputModifier.then(drawBehindExtension)
        // Closes the replace group opened at the start, and the result is returned only after it.
        composer.end(false)
        return result
    }
}
