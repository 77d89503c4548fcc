/*
 * Reads the current value of an s2.e3_2 state holder whenever it is invoked. Kind 0 returns the
 * value cast to Integer, and any other kind returns a new p3.b_2 built from the stored p3.b_2's
 * field a.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class StateValueProvider implements Function0 {
    public final int kind;

    public final s2.e3_2 state;

    public StateValueProvider(s2.e3_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (Integer) this.state.getValue();
            case 1:
                // A new p3.b_2 is built from the field a of the current value, so each call
                // returns a fresh object rather than the stored one.
                return new p3.b_2(((p3.b_2) this.state.getValue()).a);
            default:
                a1.q_2 point = h2.k0_2.a;
                return new p3.b_2(((p3.b_2) this.state.getValue()).a);
        }
    }
}
