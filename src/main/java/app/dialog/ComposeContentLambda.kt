/*
 * Supplies small composable bodies and a drag callback through one Function2 selected by kind.
 * Kinds 0, 2 and 3 emit a single text taken from a setting type's name, a t1_2 value, or a string
 * with a license resource fallback; kind 1 builds a row with two weighted child panes filled from
 * TwoPaneContent. Any other kind handles pointer drags on a ReorderState: it accumulates the drag
 * offset, moves the dragged entry onto an overlapped one through onMove, and starts or stops an
 * auto-scroll job kept in scrollJob. ComposeBodyLambda uses kinds 2 and 3 as dialog titles.
 */
package app.dialog

import androidx.compose.ui.input.pointer.PointerInputChange
import com.google.android.gms.internal.ads.k5_2
import components.TwoPaneContent
import f7.y0_2
import app.ui.compose4.o8_2
import app.compose.util.d2_2
import app.compose.util.k2
import app.compose.util.m1_2
import app.compose.util.w_2
import kotlin.collections.CollectionsKt
import app.compose3.g1_2
import o70.j0
import kotlinx.coroutines.Job
import reorder.ReorderState
import runtime.snapshot.i0_2
import settings.SettingType
import tracing.t1_2
import androidx.compose.ui.Alignment

/**
 * payload's type depends on kind: SettingType, TwoPaneContent, nullable t1_2, nullable String, or
 * ReorderState; p1 and p2 are a composer with a mask for the composable kinds and a
 * PointerInputChange with a p3.b_2 for the drag kind.
 */
class ComposeContentLambda(val payload: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { // title text for changing a setting
                val composer = p1 as i0_2
                val mask = (p2 as Number).toInt()
                // When V returns false for the mask's low bit and its low-two-bits test,
                // skipToGroupEnd replaces the body, as in the other composable kinds.
                if (composer.V(mask and 1, (mask and 3) != 2)) {
                    // The text is built by e_2.k from the setting type's name and a fixed suffix;
                    // the other arguments pass zero or null defaults with the mask 131070.
                    o8_2.b(
                        androidx.camera.core.impl.e_2.k((payload as SettingType).name, "の変更"), null, 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> { // row with two weighted columns (40% / 60%)
                val overlayMode = p2 as Int
                val dayState = payload as TwoPaneContent
                val BOUND = p1 as i0_2
                if (BOUND.V(overlayMode and 1, (overlayMode and 3) != 2)) {
                    // The outer node uses k2.c with top alignment; each of the three nodes here
                    // follows the same order: startReusableNode, createNode or useNode depending
                    // on BOUND.S, property writes, content, then q(true).
                    val diskMode = k2.c
                    val childHost = d2_2.a(k1.j_2.a, Alignment.Top, BOUND, 0)
                    val ageMask = java.lang.Long.hashCode(BOUND.T)
                    val appUi = BOUND.currentCompositionLocalMap
                    val slot = j3.a_2.c(diskMode, BOUND)
                    val installSalt = i4.h_2.b
                    BOUND.startReusableNode()
                    if (BOUND.S) {
                        BOUND.createNode(installSalt)
                    } else {
                        BOUND.useNode()
                    }
                    s2.h_2.M(childHost, i4.h_2.f, BOUND)
                    s2.h_2.M(appUi, i4.h_2.e, BOUND)
                    s2.h_2.M(ageMask, i4.h_2.g, BOUND)
                    s2.h_2.J(i4.h_2.h, BOUND)
                    s2.h_2.M(slot, i4.h_2.d, BOUND)
                    // Weights must be positive and are capped at Float.MAX_VALUE before m1_2 is
                    // built; both 0.4 and 0.6 pass the check and stay unchanged under the cap.
                    if (!(0.4f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val slotIndex = m1_2(if (0.4f > Float.MAX_VALUE) Float.MAX_VALUE else 0.4f, true)
                    val union = k1.j_2.c
                    val transit = Alignment.Start
                    val disposer = w_2.a(union, transit, BOUND, 0)
                    val dayMask = java.lang.Long.hashCode(BOUND.T)
                    val peekDay = BOUND.currentCompositionLocalMap
                    val skipped = j3.a_2.c(slotIndex, BOUND)
                    BOUND.startReusableNode()
                    if (BOUND.S) {
                        BOUND.createNode(installSalt)
                    } else {
                        BOUND.useNode()
                    }
                    s2.h_2.M(disposer, i4.h_2.f, BOUND)
                    s2.h_2.M(peekDay, i4.h_2.e, BOUND)
                    // k5_2.n receives dayMask with the g and h keys, replacing the separate M and
                    // J writes used for the outer node.
                    k5_2.n(dayMask, BOUND, i4.h_2.g, BOUND, i4.h_2.h)
                    s2.h_2.M(skipped, i4.h_2.d, BOUND)
                    // startContent runs with mask 0 inside the first child, only after that
                    // child's setup writes.
                    dayState.startContent.a(0, BOUND)
                    BOUND.q(true)
                    if (!(0.6f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val thirdSlot = m1_2(if (0.6f > Float.MAX_VALUE) Float.MAX_VALUE else 0.6f, true)
                    val normalize = w_2.a(union, transit, BOUND, 0)
                    val priorMask = java.lang.Long.hashCode(BOUND.T)
                    val postMask = BOUND.currentCompositionLocalMap
                    val probe = j3.a_2.c(thirdSlot, BOUND)
                    BOUND.startReusableNode()
                    if (BOUND.S) {
                        BOUND.createNode(installSalt)
                    } else {
                        BOUND.useNode()
                    }
                    s2.h_2.M(normalize, i4.h_2.f, BOUND)
                    s2.h_2.M(postMask, i4.h_2.e, BOUND)
                    k5_2.n(priorMask, BOUND, i4.h_2.g, BOUND, i4.h_2.h)
                    s2.h_2.M(probe, i4.h_2.d, BOUND)
                    dayState.endContent.a(0, BOUND)
                    BOUND.q(true)
                    // The third q(true) follows the outer row, giving one per startReusableNode
                    // call; a new pane needs its own matching pair.
                    BOUND.q(true)
                } else {
                    BOUND.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val changes = p2 as Int
                val composer = p1 as i0_2
                if (composer.V(changes and 1, (changes and 3) != 2)) {
                    // A null payload yields an empty title instead of failing.
                    val floorButton = payload as t1_2?
                    val swiping = floorButton?.zzb() ?: ""
                    g1_2.b(swiping, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> { // title text, falling back to the license title resource
                val guideAnchor = p2 as Int
                val coordinator = p1 as i0_2
                if (coordinator.V(guideAnchor and 1, (guideAnchor and 3) != 2)) {
                    // With no title given, the text comes from y0_2.j called with the
                    // oss_license_title resource id under key -1410886352; otherwise an empty
                    // replace group under another key keeps the group layout comparable in both
                    // cases.
                    var rememberedLicense = payload as String?
                    if (rememberedLicense == null) {
                        rememberedLicense = y0_2.j(
                            coordinator, -1410886352, jp.co.toyota.myroute.R.string.oss_license_title,
                            coordinator, false
                        )
                    } else {
                        coordinator.startReplaceGroup(-1410886631)
                        coordinator.q(false)
                    }
                    g1_2.b(rememberedLicense, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, coordinator, 0, 262142)
                } else {
                    coordinator.skipToGroupEnd()
                }
                return Unit
            }
            else -> { // drag handler: swaps with overlapped items and auto-scrolls at the viewport edges
                // Runs once per drag event with the pointer change and a packed value; the pointer
                // change itself is not read.
                val pointerSlop = p1 as PointerInputChange
                val floatSalt = (p2 as p3.b_2).a
                val cycle = payload as ReorderState
                val autoJob = cycle.scrollJob
                val vectorFloor = cycle.draggingItemIndex
                // The low 32 bits of field a are reinterpreted as a float; this delta is added to
                // dragOffsetState, so offsets accumulate across events.
                val rawDy = java.lang.Float.intBitsToFloat((floatSalt and 0xffffffffL).toInt())
                val ignored = kotlin.collections.h_2.c(0)
                val probe1 = cycle.listState
                cycle.dragOffsetState.setValue(cycle.dragOffset() + rawDy)
                val swingFrame = cycle.draggingItem
                if (swingFrame != null) {
                    val dragged = swingFrame as androidx.compose.foundation.lazy.LazyListItemInfo
                    // The dragged entry's span starts at its m shifted by the accumulated offset
                    // and ends n later; with m 100, n 50 and offset 30 the span is 130 to 180.
                    val scaledTop = cycle.dragOffset() + dragged.m
                    val reducedBottom = cycle.dragOffset() + (dragged.m + dragged.n)
                    // findItem locates the entry for the current draggingItemIndex; without it no
                    // move is attempted, though the auto-scroll step below still runs.
                    val currentItem = ReorderState.findItem(probe1, vectorFloor.getValue() as Int?)
                    if (currentItem != null) {
                        val scheduleTrial = ArrayList<Any?>()
                        // Candidates are items of probe1.j().k whose m to m plus n range touches
                        // the dragged span and whose a differs from the dragging index; against
                        // span 130 to 180, an item at m 160 with n 50 qualifies, one at m 200 does
                        // not.
                        for (candidate in probe1.j().k as Iterable<*>) {
                            val info = candidate as androidx.compose.foundation.lazy.LazyListItemInfo
                            if (!(info.m + info.n < scaledTop)) {
                                if (!(info.m > reducedBottom)) {
                                    val value = vectorFloor.getValue() as Int?
                                    if (value == null || value != info.a) {
                                        scheduleTrial.add(candidate)
                                    }
                                }
                            }
                        }
                        var overlayHandler: androidx.compose.foundation.lazy.LazyListItemInfo? = null
                        for (candidate in scheduleTrial) {
                            val info = candidate as androidx.compose.foundation.lazy.LazyListItemInfo
                            // When the dragged top exceeds currentItem's m, the first candidate
                            // whose m plus n is below the dragged end wins; otherwise the first
                            // candidate whose m exceeds the dragged top wins. With top 130 and
                            // currentItem.m 100, a candidate ending at 170 beats a dragged end of
                            // 180.
                            if (scaledTop - (currentItem as androidx.compose.foundation.lazy.LazyListItemInfo).m > 0.0f) {
                                if (!(reducedBottom > info.m + info.n)) {
                                    continue
                                }
                            } else if (!(scaledTop < info.m)) {
                                continue
                            }
                            overlayHandler = info
                            break
                        }
                        // A target whose a is matched by CollectionsKt.J against the list from
                        // h_2.c(0) is dropped.
                        if (CollectionsKt.J(ignored, overlayHandler?.a)) {
                            overlayHandler = null
                        }
                        if (overlayHandler != null) {
                            val fromIndex = vectorFloor.getValue() as Int?
                            if (fromIndex != null) {
                                // onMove receives the old and new index, then draggingItemIndex
                                // follows the target so the next event compares against the new
                                // position; the index is set even when the old one was null.
                                cycle.onMove.invoke(fromIndex, overlayHandler.a)
                            }
                            vectorFloor.setValue(overlayHandler.a)
                        }
                    }
                }
                // A new auto-scroll decision is made only when no job is stored or the stored
                // job's i() returns false.
                val runningJob = autoJob.getValue() as Job?
                if (runningJob == null || !runningJob.i()) {
                    val offsetTrail = cycle.draggingItem
                    val touchWidthPx: Float
                    if (offsetTrail != null) {
                        val frame3 = offsetTrail as androidx.compose.foundation.lazy.LazyListItemInfo
                        val slop = cycle.dragOffset() + frame3.m
                        val residual = cycle.dragOffset() + (frame3.m + frame3.n)
                        // Dragging down measures how far the dragged end passes probe1.j().m,
                        // dragging up how far the top falls short of probe1.j().l, and a zero
                        // offset yields nothing. Offset 20, end 520 and j().m 500 give 20; offset
                        // -10, top 40 and j().l 50 give -10.
                        val pixelRow: Float? = if (cycle.dragOffset() > 0.0f) {
                            val leftover = residual - probe1.j().m
                            if (leftover > 0.0f) leftover else null
                        } else if (cycle.dragOffset() < 0.0f) {
                            val gap = slop - probe1.j().l
                            if (gap < 0.0f) gap else null
                        } else {
                            null
                        }
                        touchWidthPx = pixelRow ?: 0.0f
                    } else {
                        touchWidthPx = 0.0f
                    }
                    // A zero margin becomes null, so a margin of exactly zero never starts a job.
                    val margin: Float? = if (touchWidthPx == 0.0f) null else touchWidthPx
                    if (margin != null) {
                        val floatCarry = margin
                        // The job from j0.q runs in cycle.scope with i2.j_2 built from the state
                        // and margin, and replaces the stored one; with no margin, n(null) is
                        // called on the stored job instead.
                        autoJob.setValue(j0.q(cycle.scope, null, null, i2.j_2(cycle, floatCarry, null, 2), 3))
                    } else {
                        (autoJob.getValue() as Job?)?.n(null)
                    }
                }
                return Unit
            }
        }
    }
}
