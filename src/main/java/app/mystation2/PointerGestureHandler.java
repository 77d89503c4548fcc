/*
 * Handles pointer input for one reorderable list item. It passes the pointer scope to the
 * suspending routine g1.h0_2.d, together with four callbacks bound to the same LazyReorderState
 * and item index. It then returns either that routine's suspension marker or Unit.
 */
package app.mystation2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.dialog.ComposeContentLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ui.reorder.LazyReorderState;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final LazyReorderState state;
    public final int index;

    public PointerGestureHandler(LazyReorderState state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
        int index = this.index;
        LazyReorderState state = this.state;
        // The StateUpdater looks up list position index + 1, so index 2 looks up 3, and both
        // StateResetter modes clear the same drag fields.
        Object result = g1.h0_2.d(scope, new StateUpdater(state, index, 0), new StateResetter(state, 0),
                new StateResetter(state, 1), new ComposeContentLambda(state, 4), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
