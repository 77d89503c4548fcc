/*
 * Runs one of two actions on a shared o0_2 target when a() is called, chosen by mode.
 */
package app.mystation2;

import o1.o0_2;

public final class DisposableHandler implements s2.a0_2 {
    public final int mode;
    public final o0_2 target;

    public DisposableHandler(o0_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a() {
        // Mode 0 checks the target for null and then calls b(), while any other mode sets the
        // target's f field to true.
        switch (mode) {
            case 0:
                {
                    o0_2 target = this.target;
                    if (target != null) {
                        target.b();
                    }
                    return;
                }
            default:
                this.target.f = true;
                return;
        }
    }
}
