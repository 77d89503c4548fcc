/*
 * Handles pager drag deltas and scoped callback runs for one PagerState, chosen by kind. Kind 0
 * converts a float drag delta into whole offset steps, carrying the fraction in state.remainder,
 * and clamps the result to the state's offset range. It then records direction flags and either
 * scrolls to the page that many steps away or, when no page fits, nudges the animated offset and
 * invalidates layout, returning the delta it reports. Any other kind runs state.callback through a
 * ScopeReceiver inside a pushed FlowState that is restored afterwards.
 */
package app.scroll;

import androidx.compose.runtime.MutableFloatState;
import app.flow.FlowController;
import app.flow.FlowState;
import app.meta.ItemMeta;
import app.scope.ScopeReceiver;
import app.ui.layout.LayoutCoordinator;
import app.ui.nodes.LayoutNode;
import app.ui7.PagerUtils;
import app.util.math.FloatRounding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import runtime.snapshot.AnimatableOffset;

public final class DragDeltaHandler implements Function1 {
    public final int kind;
    public final PagerState state;

    public DragDeltaHandler(PagerState pager, int i) {
        this.kind = i;
        this.state = pager;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.kind;
        PagerState state = this.state;
        switch (variant) {
            case 0: {
                float deltaF = (Float) arg;
                long startOffset = PagerUtils.currentOffset(state);
                // Whole steps are applied now; the fractional part is carried to the next delta.
                float newAccumulator = state.remainder + deltaF;
                // For example, remainder 0.3 plus delta 1.4 gives 1.7, which rounds to 2 steps and
                // leaves -0.3 for the next call.
                long index = FloatRounding.roundToLong(newAccumulator);
                state.remainder = newAccumulator - index;
                // A near-zero delta that yields no whole step returns the delta unchanged and
                // leaves pages and flags alone; remainder has already been updated.
                if (Math.abs(deltaF) < 0.0001f && index == 0L) {
                    return Float.valueOf(deltaF);
                }
                long candidateOffset = startOffset + index;
                // Continuing the example, a start of 10 plus 2 steps with range 0..11 gives
                // candidate 12, clamped 11, slop 1 and consumed 1.
                long clamped = RangesKt.coerceIn(candidateOffset, state.minOffset, state.maxOffset);
                long slop = candidateOffset != clamped ? 1L : 0L;
                long consumed = clamped - startOffset;
                float consumedF = (float) consumed;
                state.lastDelta = consumedF;
                // Direction flags change only when something was consumed; a zero step keeps their
                // previous values.
                if (Math.abs(consumed) != 0L) {
                    state.canScrollForward.setValue(Boolean.valueOf(consumedF > 0.0f));
                    state.canScrollBackward.setValue(Boolean.valueOf(consumedF < 0.0f));
                }
                RoutePoint currentPage = (RoutePoint) state.pages.getValue();
                int consumedI = (int) consumed;
                // The page is looked up at the negated step count; null means no page lies that
                // far away.
                RoutePoint pageAtConsumed = currentPage.findPage(-consumedI);
                // When a pending page exists, it must also be movable by the same steps: if it is,
                // it advances; if not, the page scroll is dropped and the offset fallback runs.
                if (pageAtConsumed != null && state.pendingPage != null) {
                    RoutePoint pending = state.pendingPage;
                    RoutePoint confirmed = pending.findPage(-consumedI);
                    if (confirmed != null) {
                        state.pendingPage = confirmed;
                    } else {
                        pageAtConsumed = null;
                    }
                }
                if (pageAtConsumed != null) {
                    // scrollRequest is written with Unit after scrolling, so its observers see a
                    // new write.
                    state.scrollToPage(pageAtConsumed, state.scope, true);
                    state.scrollRequest.setValue(Unit.INSTANCE);
                } else {
                    ItemMeta meta = state.meta;
                    PagerState currentState = (PagerState) meta.state;
                    AnimatableOffset animatedOffset = (MutableFloatState) meta.offset;
                    // The steps are spread over pageCount; for example, 3 steps over 6 pages adds
                    // 0.5. A pageCount of 0 adds nothing instead of dividing by zero.
                    float pixelOffset = currentState.pageCount() != 0 ? ((float) consumedI) / currentState.pageCount() : 0.0f;
                    animatedOffset.setFloatValue(animatedOffset.getFloatValue() + pixelOffset);
                    // Layout is invalidated only when a coordinator is currently stored.
                    LayoutCoordinator layoutCoordinator = (LayoutCoordinator) state.invalidation.getValue();
                    if (layoutCoordinator != null) {
                        ((LayoutNode) layoutCoordinator).invalidate();
                    }
                }
                // When clamped, report only the part that was actually consumed.
                if (slop != 0) {
                    // In the example, this returns 1.0 instead of the input 1.4.
                    return Float.valueOf((float) consumed);
                }
                // An unclamped call returns the input delta, not the rounded step count.
                return Float.valueOf(deltaF);
            }
            default: {
                ScopeReceiver context = (ScopeReceiver) arg;
                // The current FlowState and its read observer are captured before pushing, so
                // restore can reinstate both.
                FlowState prevState = FlowController.current();
                Function1 readObserver = null;
                if (prevState != null) {
                    readObserver = prevState.readObserver();
                }
                FlowState nextState = FlowController.push(prevState);
                try {
                    context.receive(state.callback);
                    return Unit.INSTANCE;
                } finally {
                    // Restore runs in finally, so the previous state returns even when receive
                    // throws.
                    FlowController.restore(prevState, nextState, readObserver);
                }
            }
        }
    }
}
