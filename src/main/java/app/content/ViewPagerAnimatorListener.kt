/*
 * Drives a drag on a ViewPager2 from an Animator's start and end, working directly on the state
 * reached through viewPager.x0. Start resets counters, stamps uptime into h and seeds a
 * VelocityTracker with a down event. End runs only while b.m is set. It measures the velocity,
 * passes it to c.J, and when J returns false scrolls by the offsets from u0.c. Cancel and repeat
 * do nothing, and Animator still calls onAnimationEnd after a cancel.
 */
package app.content

import android.animation.Animator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2

class ViewPagerAnimatorListener(val viewPager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    // Ends the pager's fake drag and settles on the nearest page
    override fun onAnimationEnd(animation: Animator) {
        val pagerTouchHandler = viewPager.x0
        val scrollStock2 = pagerTouchHandler.b
        val isDragging = scrollStock2.m

        if (isDragging) {
            if (scrollStock2.f != 1 || isDragging) {
                scrollStock2.m = false
                scrollStock2.j()
                val callback = scrollStock2.g
                // When g.c is 0, a(g.b) runs only if g.b differs from h, followed by b(0) and g().
                // Any other g.c value just calls b(2).
                if (callback.c == 0) {
                    if (callback.b != scrollStock2.h) {
                        scrollStock2.a(callback.b)
                    }
                    scrollStock2.b(0)
                    scrollStock2.g()
                } else {
                    scrollStock2.b(2)
                }
            }

            val velocityTracker = pagerTouchHandler.d
            // Units of 1000 give pixels per second. The result is capped at e, which
            // onAnimationStart set to the scaled maximum fling velocity.
            velocityTracker.computeCurrentVelocity(1000, pagerTouchHandler.e)
            val vX = velocityTracker.xVelocity.toInt()
            val vY = velocityTracker.yVelocity.toInt()
            if (!pagerTouchHandler.c.J(vX, vY)) {
                val pager = pagerTouchHandler.a
                val page = pager.u0.f(pager.L)
                if (page != null) {
                    val offsets = pager.u0.c(pager.L, page)
                    val tX = offsets[0]
                    // A zero offset on both axes skips the m0 call.
                    if (tX != 0 || offsets[1] != 0) {
                        pager.t0.m0(tX, offsets[1], false)
                    }
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    // Begins a fake drag on the pager
    override fun onAnimationStart(animation: Animator) {
        val pagerTouchHandler = viewPager.x0
        val listener = pagerTouchHandler.b
        // Returns early when b.f is 1, leaving the tracker and timestamps from the earlier start
        // untouched.
        if (listener.f == 1) {
            return
        }

        pagerTouchHandler.g = 0
        pagerTouchHandler.f = 0
        pagerTouchHandler.h = SystemClock.uptimeMillis()
        // The tracker is obtained once and reused. clear drops movements left from an earlier
        // drag.
        if (pagerTouchHandler.d == null) {
            pagerTouchHandler.d = VelocityTracker.obtain()
            pagerTouchHandler.e = ViewConfiguration.get(pagerTouchHandler.a.context).scaledMaximumFlingVelocity
        } else {
            pagerTouchHandler.d.clear()
        }

        listener.e = 4
        listener.i(true)

        if (!listener.e()) {
            val recyclerView = pagerTouchHandler.c
            recyclerView.setScrollState(0)
            recyclerView.m1.d()
            val layoutManager = recyclerView.x0
            layoutManager?.d1()
        }

        val now = pagerTouchHandler.h
        // The down event at (0,0) and time h gives the tracker a baseline for later velocity. It
        // is recycled right after being recorded.
        val ev = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        pagerTouchHandler.d.addMovement(ev)
        ev.recycle()
    }
}
