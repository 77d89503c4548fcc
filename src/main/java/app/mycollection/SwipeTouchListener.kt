/*
 * Dispatches touches by kind for several lists. Kinds 0, 1 and 3 record the touch with CallTracker
 * and call closeUnselectedItem on that screen's list. Kind 2 acts on a k when the finger lifts.
 * Any other kind passes the event to a ContentsSwipeListener built for the target ContentsAdapter.
 * Every branch handled here returns false, which leaves the event unconsumed so the view still
 * processes it.
 */
package app.mycollection

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.section.ContentsAdapter
import app.section.ContentsSwipeListener
import com.google.android.material.textfield.k
import zallato.`fun`.myroute.view.fragment.account.MySpotFragment
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment
import tracking.CallTracker

class SwipeTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                with(target as MyCollectionGroupChildFragment) {
                    CallTracker.record(arrayOf<Any?>(this, v, event))
                    dragHelper.closeUnselectedItem(binding.mycollectionList)
                }
                false
            }
            1 -> {
                with(target as MyCollectionListFragment) {
                    CallTracker.record(arrayOf<Any?>(this, v, event))
                    swipeHelper.closeUnselectedItem(binding.myCollectionMemoList)
                }
                false
            }
            2 -> {
                with(target as k) {
                    // Only ACTION_UP does anything; every other action falls through to false.
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A tap outside 300 ms of the last one clears the flag before toggling
                        val elapsed = SystemClock.uptimeMillis() - o
                        // With o at 1000 and a lift at 1200, elapsed is 200 and m is kept. At 1500
                        // elapsed is 500 and m is cleared first. A negative value also clears it.
                        if (elapsed < 0L || elapsed > 300L) {
                            m = false
                        }
                        t()
                        m = true
                        o = SystemClock.uptimeMillis()
                    }
                }
                false
            }
            3 -> {
                with(target as MySpotFragment) {
                    CallTracker.record(arrayOf<Any?>(this, v, event))
                    swipeHelperCallback.closeUnselectedItem(mySpotListView)
                }
                false
            }
            else -> ContentsSwipeListener(target as ContentsAdapter).onTouch(v, event)
        }
    }
}
