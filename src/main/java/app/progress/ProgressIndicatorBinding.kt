/*
 * Drives the visibility of one LinearProgressIndicator from a nullable showing value. setShowing
 * stores the value, marks the binding dirty under its lock and calls p(). c() then takes the dirty
 * bits and shows the indicator at once or after a delay, or hides it once enough time has passed
 * since H.
 */
package app.progress

import android.os.SystemClock
import android.view.View
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.binding.k

class ProgressIndicatorBinding(
    root: View,
) : k(null, root, 0) {
    /**
     * Bit 0x1 is set by setShowing and bit 0x2 by k(). Every read and write is synchronized on
     * this.
     */
    @JvmField
    var mDirtyFlags: Long
    @JvmField
    val progressIndicator: LinearProgressIndicator
    @JvmField
    var showing: Boolean? = null
    override fun n(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }


    override fun k() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        p()
    }

    override fun i(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun t(variable: Any?): Boolean {
        return false
    }

    fun setShowing(showing: Boolean?) {
        this.showing = showing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        a(39)
        p()
    }

    override fun c() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val showing = showing
        // With neither bit set, c() leaves the indicator untouched.
        val showingDB = if ((dirtyFlags and 0x3L) != 0L) q(showing) else false
        if ((dirtyFlags and 0x3L) != 0L) {
            val view = progressIndicator
            if (showingDB) {
                // 표시 지연 시간이 있으면 지연 후 표시한다.
                val delayedShow = view.u0
                val showDelay = view.v
                if (showDelay > 0) {
                    // Removing before posting keeps at most one pending show. When v is zero or
                    // less, the runnable runs at once instead.
                    view.removeCallbacks(delayedShow)
                    view.postDelayed(delayedShow, showDelay.toLong())
                    return
                }
                delayedShow.run()
                return
            }
            // 숨길 때는 최소 표시 시간이 지난 뒤에 숨긴다.
            val delayedHide = view.v0
            // Hiding an indicator that is not visible only cancels a pending show.
            if (view.visibility != View.VISIBLE) {
                view.removeCallbacks(view.u0)
                return
            }
            view.removeCallbacks(delayedHide)
            val elapsed = SystemClock.uptimeMillis() - view.H
            val minHideDelay = view.w.toLong()
            // Example: with w = 500 and 200 ms elapsed since H, the hide is posted 300 ms later.
            // With 600 ms elapsed, it runs now.
            if (elapsed >= minHideDelay) {
                delayedHide.run()
                return
            }
            view.postDelayed(delayedHide, minHideDelay - elapsed)
        }
    }

    companion object {
        const val EMPTY_FLAGS = 0
    }

    init {
        val bindings = m(root, 1, null, null)
        progressIndicator = bindings[0] as LinearProgressIndicator
        // The all-ones value is overwritten by k(), which leaves only 0x2.
        mDirtyFlags = -0x1L
        progressIndicator.setTag(null)
        s(root)
        k()
    }
}
