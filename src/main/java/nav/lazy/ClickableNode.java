/*
 * Node that turns pointer input into clicks. Its constructor builds a p0_2 pointer node driven by
 * a kind-0 PointerInputHandler, registers it with e1, and keeps it so that S and n0 can be
 * forwarded to it. k0 records a pressed flag from the incoming state, and o reports the
 * touch-bound expansion.
 */
package nav.lazy;

import c4.j0;
import c4.n_2;
import c4.p0_2;

import i4.g2_2;
import i4.l;
import i4.m1_2;
import i4.m2_2;
import i4.m_2;
import i4.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.node.b0_2;
import app.ui.node.g_2;
import app.ui.node.x_2;
import app.ui.node.z_2;

public final class ClickableNode extends m_2 implements g2_2, g_2, x_2 {

    public final p0_2 pointerNode;
    public boolean pressed;
    public Function0<Unit> onClick;

    public ClickableNode(Function0<Unit> onClick) {
        // Mutable, so setOnClick can swap the callback without rebuilding the pointer node.
        this.onClick = onClick;
        // Kind 0 makes the handler run ClickableGestureLambda with this node as its target.
        PointerInputHandler handler = new PointerInputHandler(this, 0);
        c4.m_2 emptyEvent = j0.a;
        p0_2 node = new p0_2(null, null, handler);
        e1(node);
        this.pointerNode = node;
    }

    @Override
    public final void S() {
        this.pointerNode.S();
    }

    public final void setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void k0(z_2 state) {
        // The state is cast to b0_2; any other z_2 implementation passed here fails with
        // ClassCastException.
        this.pressed = ((b0_2) state).b();
    }

    @Override
    public final void n0(c4.m_2 event, n_2 pass, long size) {
        this.pointerNode.n0(event, pass, size);
    }

    // Expands the touch bounds by the shared padding, converted with the node's density.
    @Override
    public final long o() {
        p_2 touchPadding = ClickableModifiers.padding;
        androidx.compose.ui.unit.Density density = l.g(this).F0;
        int expansionFlags = m2_2.b;
        // Sides are converted in a, b, c, d order, which for ClickableModifiers.padding means 10,
        // 40, 10 and 40 before density conversion.
        return m1_2.h(density.E0(touchPadding.a), density.E0(touchPadding.b), density.E0(touchPadding.c), density.E0(touchPadding.d));
    }
}
