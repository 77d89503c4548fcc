/*
 * Holds a float value with a fixed 500 ms duration and one shared DecelerateInterpolator of factor
 * 2, both taken from the companion constants.
 */
package animation2

import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

/** A decelerating transition. */
class DecelerateTransition(
    val value: Float,
) : Transition {
    val duration: Long = DURATION_MS

    val interpolator: DecelerateInterpolator = INTERPOLATOR

    companion object {
        @JvmField
        val DURATION_MS = TimeUnit.MILLISECONDS.toMillis(500)

        @JvmField
        val INTERPOLATOR = DecelerateInterpolator(2f)
    }
}
