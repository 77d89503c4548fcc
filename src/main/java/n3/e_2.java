/*
 * Density whose c and i0 read through the Density of its b_2 source d, which starts as the n_2
 * singleton.
 */
package n3;

import kotlin.jvm.functions.Function1;

public final class e_2 implements androidx.compose.ui.unit.Density {
    public b_2 d;
    public j_2 e;

    public e_2() {
        this.d = n_2.d;
    }

    /**
     * Each call builds a new j_2 around the callback, replaces the previous one in e, and returns
     * it.
     */
    public final j_2 a(Function1 function1) {
        j_2 result = new j_2();
        result.d = function1;
        this.e = result;
        return result;
    }

    @Override // Density
    public final float c() {
        return this.d.c().c();
    }

    @Override // Density
    public final float i0() {
        return this.d.c().i0();
    }
}
