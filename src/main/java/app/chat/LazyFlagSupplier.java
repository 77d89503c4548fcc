/*
 * Supplies a value from an x_2 on demand. Mode 0 returns the negation of holder.d(), and any other
 * mode returns the field n of holder.j().
 */
package app.chat;

import kotlin.jvm.functions.Function0;

import app.paging2.x_2;

public final class LazyFlagSupplier implements Function0 {
    public final int mode;
    public final x_2 holder;

    public LazyFlagSupplier(x_2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        x_2 holder = this.holder;
        switch (mode) {
            case 0:
                return !holder.d();
            default:
                return holder.j().n;
        }
    }
}
