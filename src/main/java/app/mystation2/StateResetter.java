/*
 * Clears the drag state of a LazyReorderState when invoked. The offset returns to zero and the
 * dragged key and dragging item are emptied. Any p1_2 held in draggedIndex then receives n(null).
 * Both modes run identical steps.
 */
package app.mystation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o70.p1_2;

import ui.reorder.LazyReorderState;

public final class StateResetter implements Function0 {
    public final int mode;
    public final LazyReorderState state;

    public StateResetter(LazyReorderState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    LazyReorderState state = this.state;
                    state.dragOffset.setValue(0.0F);
                    state.draggedKey.setValue(null);
                    state.draggingItem = null;
                    // draggedIndex may hold null, so the p1_2 call is guarded, while the three
                    // fields above are reset in every case.
                    p1_2 job = (p1_2) state.draggedIndex.getValue();
                    if (job != null) {
                        job.n(null);
                    }
                    return Unit.a;
                }
            default:
                {
                    LazyReorderState state = this.state;
                    state.dragOffset.setValue(0.0F);
                    state.draggedKey.setValue(null);
                    state.draggingItem = null;
                    p1_2 job = (p1_2) state.draggedIndex.getValue();
                    if (job != null) {
                        job.n(null);
                    }
                    return Unit.a;
                }
        }
    }
}
