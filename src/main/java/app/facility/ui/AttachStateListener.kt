/*
 * Routes a view's window attach and detach events to one of several owners, with kind choosing
 * both the action and the type the owner is cast to; a mismatched owner throws ClassCastException.
 * One listener class thus serves scroll-tracking adapters, touch-exploration listener holders, two
 * popup types, a configuration watcher and a Job. On attach, only kinds 0, 1, 2 and 6 do anything.
 * On detach every kind acts, and kinds 3, 4 and 5 also remove this listener from the view, so each
 * fires only once.
 */
package app.facility.ui

import android.view.View
import kotlinx.coroutines.Job
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.behavior.g
import com.google.android.material.behavior.h
import com.google.android.material.textfield.n_2
import config.ConfigurationWatcher
import popup.CascadingPopup
import popup.StandardPopup

class AttachStateListener(
    val owner: Any,
    val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // ScrollTrackingAdapter.attachListener
            0 -> {
                val o = owner as ScrollTrackingAdapter
                // Each window attach starts with no selected ids and hooks the adapter's
                // scrollListener to this view's tree observer; detach removes it again.
                o.selectedIds.clear()
                view.viewTreeObserver.addOnScrollChangedListener(o.scrollListener)
            }
            // ScrollTrackingListAdapter.attachListener
            1 -> {
                val o = owner as ScrollTrackingListAdapter<*>
                // Same as kind 0, for the ListAdapter-based adapter.
                o.selectedIds.clear()
                view.viewTreeObserver.addOnScrollChangedListener(o.scrollListener)
            }
            // n_2 touch exploration listener
            2 -> {
                val o = owner as n_2
                val manager = o.D0
                val listener = o.E0
                // E0 is added to D0 only when both are set and the owner itself is attached;
                // detach removes it under the same null checks.
                if (listener != null && manager != null && o.isAttachedToWindow) {
                    manager.addTouchExplorationStateChangeListener(listener)
                }
            }
            3 -> Unit

            4 -> Unit

            5 -> Unit

            // registers the component callbacks once while attached
            6 -> {
                val o = owner as ConfigurationWatcher
                val ctx = view.context
                // The registered flag keeps the callbacks from being registered twice on the
                // application context, and detach clears it so the next attach registers again.
                if (!o.registered) {
                    ctx.applicationContext.registerComponentCallbacks(o.callbacks)
                    o.registered = true
                }
            }

            7 -> Unit

            8 -> Unit

            9 -> Unit
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            // Undoes the attach step, so the tree observer stops calling scrollListener while the
            // view is off-window.
            0 -> view.viewTreeObserver.removeOnScrollChangedListener((owner as ScrollTrackingAdapter).scrollListener)
            1 -> view.viewTreeObserver.removeOnScrollChangedListener((owner as ScrollTrackingListAdapter<*>).scrollListener)
            2 -> {
                val o = owner as n_2
                val l = o.E0
                if (l != null && o.D0 != null) {
                    o.D0?.removeTouchExplorationStateChangeListener(l)
                }
            }

            3 -> {
                // stop listening and cancel the owner
                view.removeOnAttachStateChangeListener(this)
                (owner as Job).cancel(null)
            }

            4 -> {
                // remove global layout listener
                val createdEverything = owner as CascadingPopup
                val current = createdEverything.treeObserver
                if (current != null) {
                    // A ViewTreeObserver that is no longer alive throws on removal, so it is first
                    // replaced with the view's current observer, and the removal runs on that one.
                    if (!current.isAlive) createdEverything.treeObserver = view.viewTreeObserver
                    createdEverything.treeObserver.removeGlobalOnLayoutListener(createdEverything.globalLayoutListener)
                }
                // Removing itself here makes this a one-shot cleanup for the popup.
                view.removeOnAttachStateChangeListener(this)
            }

            5 -> {
                // remove global layout listener
                val createdEverything = owner as StandardPopup
                val current = createdEverything.treeObserver
                if (current != null) {
                    // Same observer swap and one-shot removal as kind 4, for StandardPopup.
                    if (!current.isAlive) createdEverything.treeObserver = view.viewTreeObserver
                    createdEverything.treeObserver.removeGlobalOnLayoutListener(createdEverything.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }

            6 -> {
                val o = owner as ConfigurationWatcher
                val ctx = view.context
                // Only undoes a registration made on attach; a second detach with no attach in
                // between does nothing.
                if (o.registered) {
                    ctx.applicationContext.unregisterComponentCallbacks(o.callbacks)
                    o.registered = false
                }
            }

            7 -> {
                val o = owner as HideBottomViewOnScrollBehavior<*>
                val l = o.h
                if (l != null) {
                    val manager = o.g
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(l)
                        // Clearing h makes a repeated detach skip the removal.
                        o.h = null
                    }
                }
            }

            else -> {
                // Every kind not matched above lands here, including 8 and 9, and expects a
                // HideViewOnScrollBehavior owner.
                val o = owner as HideViewOnScrollBehavior<*>
                val l = o.c
                if (l != null) {
                    val manager = o.b
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(l)
                        // Clearing c makes a repeated detach skip the removal.
                        o.c = null
                    }
                }
            }
        }
    }
}
