/*
 * One pointer-input handler class whose invoke runs one of ten gesture blocks, chosen by kind,
 * against the captured target, which each branch casts to the type its block needs. Every branch
 * starts a suspending call and handles its result the same way: the COROUTINE_SUSPENDED marker is
 * passed back so the coroutine can resume, and any other result becomes Unit. If a kind is paired
 * with a target of the wrong type, the cast throws ClassCastException.
 */
package nav.lazy;

import androidx.compose.ui.input.pointer.PointerInputScope;
import app.ui.compose.k;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.cardregistration.a0_2;

import app.query.i_2;
import app.query.j_2;

import c4.p0_2;

import app.adapters.p1_2;

import app.request.n3_2;
import app.request.o3_2;

import app.gesture.state.y0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import app.chat.s_2;

import app.ui.node.l;

import app.map3.h_2;

import o70.g0_2;

import app.scroll.b0_2;

import app.input.pointer.e0_2;
import app.input.pointer.h1_2;

import app.map.support.x4_2;

import ui.node.elements.g_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    /**
     * Typed only as Object, so the kind chosen at construction decides which cast is applied and
     * the two must agree.
     */
    public final Object target;
    public final int kind;

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        Object contextMenuValue;
        Object scopeValue;
        // Holds the suspension marker; every branch compares its result against it.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // kind selects which pointer-input block runs for the captured target.
        switch (kind) {
            case 0:
                // ClickableNode builds its handler with kind 0, so this branch runs
                // ClickableGestureLambda on that node.
                Object clickResult = o3_2.d(scope, new ClickableGestureLambda((ClickableNode) this.target, null, 0), continuation);
                if (clickResult != coroutineSingletons) {
                    return Unit.a;
                }
                return clickResult;
            case 1:
                Object gestureResult = o3_2.d(scope, new i_2((j_2) this.target, null, 0), continuation);
                if (gestureResult != coroutineSingletons) {
                    return Unit.a;
                }
                return gestureResult;
            case 2:
                // Kinds 2, 4 and 7 go through g0_2.e with a block that captures both the scope and
                // the target.
                Object scopeResult = g0_2.e(new k((p1_2) this.target, scope, null, 3), continuation);
                if (scopeResult != coroutineSingletons) {
                    return Unit.a;
                }
                return scopeResult;
            case 3:
                // This branch casts the scope itself to p0_2 rather than the target, so it needs a
                // scope of that type as well.
                Object awaitResult = ((p0_2) scope).e1(new i_2((e0_2) this.target, null, 2), continuation);
                if (awaitResult != coroutineSingletons) {
                    return Unit.a;
                }
                return awaitResult;
            case 4:
                // The result passes through scopeValue before the usual check; the outcome is the
                // same as elsewhere: the marker is returned, anything else gives Unit.
                Object selectionScopeResult = g0_2.e(new k(scope, (h1_2) this.target, null, 15), continuation);
                if (selectionScopeResult == coroutineSingletons) {
                    scopeValue = selectionScopeResult;
                } else {
                    scopeValue = Unit.a;
                }
                if (scopeValue != coroutineSingletons) {
                    return Unit.a;
                }
                return scopeValue;
            case 5:
                // Kind 5 expects a Function0 target, which a0_2 receives together with the
                // argument 6.
                Object tapResult = n3_2.d(scope, new a0_2(6, (Function0) this.target), continuation);
                if (tapResult != coroutineSingletons) {
                    return Unit.a;
                }
                return tapResult;
            case 6:
                Object focusTapResult = n3_2.d(scope, new s_2((l) this.target, 0), continuation);
                if (focusTapResult != coroutineSingletons) {
                    return Unit.a;
                }
                return focusTapResult;
            case 7:
                Object pagerResult = g0_2.e(new h_2(scope, (b0_2) this.target, null, 3), continuation);
                if (pagerResult != coroutineSingletons) {
                    return Unit.a;
                }
                return pagerResult;
            case 8:
                // Reads the target's fields z and y on every call and passes them with the scope;
                // nothing else is built.
                Object selectionResult = h2.e0_2.c(scope, ((y0_2) this.target).z, ((y0_2) this.target).y, continuation);
                if (selectionResult != coroutineSingletons) {
                    return Unit.a;
                }
                return selectionResult;
            default:
                // Kind 9, and any other value including negatives, lands here: x4_2 wraps a
                // reference named tryShowContextMenu on the g_2 target so the gesture block can
                // call it.
                x4_2 contextMenuAction = new x4_2(1, (g_2) this.target, g_2.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 11);
                Object contextMenuResult = o3_2.d(scope, new i_2(contextMenuAction, null, 3), continuation);
                // As with kind 4, the extra contextMenuValue step leaves the result unchanged: the
                // marker is returned and anything else gives Unit.
                if (contextMenuResult == coroutineSingletons) {
                    contextMenuValue = contextMenuResult;
                } else {
                    contextMenuValue = Unit.a;
                }
                if (contextMenuValue != coroutineSingletons) {
                    return Unit.a;
                }
                return contextMenuValue;
        }
    }

    public PointerInputHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
