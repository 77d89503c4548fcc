/*
 * Reacts to RecyclerView scrolling for several screens, picking the behaviour from the integer
 * mode and casting target to match. In modes 0 and 3, downward scrolling makes one call and coming
 * to rest at the top makes its counterpart. Mode 5 does the same with a Boolean callback, sending
 * false on the way down and true at the top. Mode 1 recomputes a FastScroller's scrollbar need and
 * thumb geometry, and mode 2 turns the accumulated vertical scroll into an overlay fraction. Mode
 * 4 loads more items at the bottom, and mode 6 hands its events to a payment-history listener.
 */
package app.mycollection

import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.RecyclerView
import coroutines.CoroutineLauncher
import app.lifecycle.ext.LifecycleScopes
import app.paging.LoadNextPageTask
import animation.SuspendTask
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import zallato.`fun`.myroute.feature.wantToGo.WantToGoFragment
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailFragment
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import kotlin.math.min
import payment.history.PaymentHistoryFragment

/**
 * Scroll listener shared by several screens; [mode] tells which kind of object [target] is
 * and which behaviour applies.
 */
class MultiScrollListener(val target: Any, val mode: Int) : RecyclerView.OnScrollListener() {

    /**
     * Lambda form for mode 5: the function receives false while the list moves down and true when
     * a state change finds it unable to scroll further up.
     */
    constructor(setIsTicketFabExtend: (Boolean) -> Unit) : this(setIsTicketFabExtend, 5)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val fragment = target as MyCollectionListFragment
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    // Each positive dy launches a new coroutine in the view lifecycle scope with
                    // step code 1, against code 0 for the top-of-list case in
                    // onScrollStateChanged.
                    CoroutineLauncher.launch(LifecycleScopes.viewLifecycleScope(fragment.viewLifecycleOwner), null, null, FacilityDetailContinuation(fragment, null, 1), 3)
                }
            }
            1 -> {
                // Recomputes which scrollbars are needed and where their thumbs sit.
                val scroller = target as FastScroller
                val xOffset = recyclerView.computeHorizontalScrollOffset()
                val yOffset = recyclerView.computeVerticalScrollOffset()
                val minSize = scroller.a
                val verticalRange = scroller.s.computeVerticalScrollRange()
                val vLen = scroller.r
                // A vertical bar is needed only when the content range exceeds vLen and vLen is at
                // least the value read from a; the horizontal test has the same form.
                scroller.t = verticalRange - vLen > 0 && vLen >= minSize
                val horizontalRange = scroller.s.computeHorizontalScrollRange()
                val hLen = scroller.q
                val canHScroll = horizontalRange - hLen > 0 && hLen >= minSize
                scroller.u = canHScroll
                // With no bar needed, state is set to 0 only if it is not already 0, and the thumb
                // calculation is skipped.
                if (!scroller.t && !canHScroll) {
                    if (scroller.v != 0) scroller.l(0)
                    return
                }
                if (scroller.t) {
                    // Example: vLen 1000, range 4000 and yOffset 500 give a centre of 1000, so l =
                    // 1000*1000/4000 = 250 and k = min(1000, 1000000/4000) = 250. The k division
                    // is Int division and truncates.
                    val vParamOffset = (vLen / 2f + yOffset)
                    scroller.l = (vParamOffset * vLen / verticalRange).toInt()
                    scroller.k = min(vLen, (vLen * vLen) / verticalRange)
                }
                if (scroller.u) {
                    val hParamOffset = (hLen / 2f + xOffset)
                    scroller.o = (hParamOffset * hLen / horizontalRange).toInt()
                    scroller.n = min(hLen, (hLen * hLen) / horizontalRange)
                }
                val stateNow = scroller.v
                // State becomes 1 only from 0 or 1; any other state is left unchanged.
                if (stateNow == 0 || stateNow == 1) {
                    scroller.l(1)
                }
            }
            2 -> {
                super.onScrolled(recyclerView, dx, dy)
                val fragment = target as SpotDetailFragment
                val overlayAlpha = fragment.scrollOffset
                val newY = fragment.scrollPositionY + dy
                fragment.scrollPositionY = newY
                val limit = fragment.scrollPositionX
                // Example: with scrollPositionX 200 and an accumulated 50, the value is 50/200 =
                // 0.25. Above 200 it is 1, and at or above the top it is 0.
                if (newY > limit) {
                    overlayAlpha.value = 1.0f
                } else if (newY <= 0) {
                    overlayAlpha.value = 0.0f
                } else {
                    overlayAlpha.value = (newY.toFloat() / limit).coerceAtMost(1.0f)
                }
            }
            3 -> {
                val fragment = target as BrivoZoFragment
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    (fragment.binding!!.fab as ExtendedFloatingActionButton).k(2)
                }
                // refreshTrigger adds up every dy, upward or downward, into a running vertical
                // offset.
                fragment.refreshTrigger.value = (fragment.refreshTrigger.value).plus(dy)
            }
            5 -> {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    (target as (Boolean) -> Unit)(false)
                }
            }
            // The payment history's paging, moved to its own listener.
            6 -> payment.history.PaymentHistoryScrollListener(target as PaymentHistoryFragment).onScrolled(recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> {
                val fragment = target as MyCollectionListFragment
                // The memo list's paging, moved to its own listener.
                MemoListScrollListener(fragment).onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(-1) is false only at the top, and the check repeats on every
                // state change, so the step-0 launch can run more than once.
                if (!recyclerView.canScrollVertically(-1)) {
                    CoroutineLauncher.launch(LifecycleScopes.viewLifecycleScope(fragment.viewLifecycleOwner), null, null, FacilityDetailContinuation(fragment, null, 0), 3)
                }
            }
            3 -> {
                // At the top, k(3) is called on the button, the counterpart of the k(2) call made
                // while scrolling down.
                if (!recyclerView.canScrollVertically(-1)) {
                    val e = (target as BrivoZoFragment).binding!!
                    (e.fab as ExtendedFloatingActionButton).k(3)
                }
            }
            4 -> {
                val fragment = target as WantToGoFragment
                // At the bottom, the next page loads only when a non-empty nextPageNo exists and
                // no load is running, so repeated idle events do not start a second request.
                if (!recyclerView.canScrollVertically(1)) {
                    val vm = fragment.viewModel
                    val token = vm.collectionState.value.nextPageNo
                    if (!token.isNullOrEmpty() && !vm.collectionState.value.isLoading) {
                        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(vm), null, null, SuspendTask(vm, null, 18), 3)
                    }
                }
                // Every scroll-state change closes a swiped-open row, whether or not a page loads.
                fragment.itemTouchCallback.closeOpenItem(fragment.binding.wantToGoList)
            }
            5 -> {
                if (!recyclerView.canScrollVertically(-1)) {
                    (target as (Boolean) -> Unit)(true)
                }
            }
        }
    }
}
