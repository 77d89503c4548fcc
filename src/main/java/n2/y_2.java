/*
 * Creates three static values at class load: a g4.q_2 from x_2.Q, a c2_2 from w_2.Q, and an f3_2
 * built around a k50.g_2 factory.
 */
package n2;

import g4.c2_2;

import kotlin.LazyKt__LazyJVMKt;

import runtime.snapshot.f3_2;

public abstract class y_2 {
    public static final g4.q_2 a = new g4.q_2(x_2.Q);
    public static final c2_2 b = new c2_2(w_2.Q);
    public static final f3_2 c;

    static {
        LazyKt__LazyJVMKt.lazy(new k50.g_2(26));
        k50.g_2 factory = new k50.g_2(27);
        c = new f3_2(factory);
    }
}
