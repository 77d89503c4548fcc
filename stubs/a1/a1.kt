// a1: androidx.compose.animation.core's animation specs under renamed names, a remembered interaction source, and (s0_2, a merged class) the end of a draw scope's clipped block.
package a1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import j3.omitted

/** Animation specs; each defaults mask marks the arguments left out, from the first. */
object e_2 {
    /** tween(durationMillis, delayMillis, easing). */
    @JvmStatic
    fun <T> o(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> = tween(
        if (omitted(defaults, 0)) 300 else durationMillis,
        if (omitted(defaults, 1)) 0 else delayMillis,
        easing ?: FastOutSlowInEasing
    )

    /** spring(dampingRatio, stiffness, visibilityThreshold). */
    @JvmStatic
    fun <T> n(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, defaults: Int): SpringSpec<T> = spring(
        if (omitted(defaults, 0)) Spring.DampingRatioNoBouncy else dampingRatio,
        if (omitted(defaults, 1)) Spring.StiffnessMedium else stiffness,
        visibilityThreshold
    )

    /** infiniteRepeatable(animation, repeatMode). */
    @JvmStatic
    fun <T> j(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?, defaults: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, repeatMode ?: RepeatMode.Restart)
}

object s0_2 {
    /** The end of a draw scope's clipped block (the served withTransform's finally): the canvas restored, the size put back. */
    @JvmStatic
    fun A(context: androidx.compose.ui.graphics.drawscope.DrawContext, previousSize: Long) {
        context.canvas.restore()
        context.size = s3.size(previousSize)
    }

    /** An analytics event posted through the log facade (animation.CommonHelpers.reportMetric's call). */
    @JvmStatic
    fun y(logger: Any?, args: Array<out Any?>, eventName: String, params: Map<*, *>) {
        com.google.firebase.perf.metrics.h_2.D(*args)
        app.core2.u6_2.a(eventName, params)
    }

    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun e(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
