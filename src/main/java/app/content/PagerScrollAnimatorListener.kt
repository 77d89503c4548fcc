/*
 * Turns an integer ValueAnimator into a ViewPager2 fake drag, applying one frame's change at a
 * time.
 */
package app.content

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

// Fake-drags the pager by the distance animated since the previous frame.
class PagerScrollAnimatorListener(
    var lastValue: Ref.IntRef,
    var mViewPager2: ViewPager2,
    var valueAnimator: ValueAnimator
) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        try {
            val currentValue = animation.animatedValue as Int
            val currentPxToDrag = (currentValue - lastValue.element).toFloat()
            // If lastValue is 40 and the animator reports 100, the pager is dragged by -60 and
            // lastValue becomes 100.
            val dragOffset = -currentPxToDrag
            mViewPager2.fakeDragBy(dragOffset)
            lastValue.element = currentValue
        } catch (e: IllegalStateException) {
            valueAnimator.cancel()
        }
    }
}
