/*
 * A gesture listener that returns true from onDoubleTap, so the detector treats every double tap
 * as handled.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.ui6.FontCompatApi29Impl

/**
 * ダブルタップのジェスチャーを受け取るクラスです。
 */
class DoubleTapGestureListener(
    private val callback : FontCompatApi29Impl,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y

        return true
    }
}
