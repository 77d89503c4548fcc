// Stand-in for the tutorial-spotlight library's Spotlight (app.overlay.Spotlight): puts its overlay over the
// container, shows the targets one by one, and fades the overlay out on finish.
package app.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.ViewGroup
import app.spotlight.SpotlightOverlay
import app.spotlight.SpotlightTarget

class Spotlight(
    private val overlay: SpotlightOverlay,
    private val targets: Array<SpotlightTarget>,
    private val duration: Long,
    private val interpolator: TimeInterpolator?,
    private val container: ViewGroup,
) {
    init {
        container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun showTarget(index: Int) {
        targets.getOrNull(index)?.let { overlay.startTarget(it, duration, interpolator) }
    }

    /** Fades the overlay out and takes it off the container. */
    fun finish() {
        ObjectAnimator.ofFloat(overlay, "alpha", overlay.alpha, 0f).apply {
            setDuration(duration)
            interpolator = this@Spotlight.interpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(overlay)
                }
            })
            start()
        }
    }
}
