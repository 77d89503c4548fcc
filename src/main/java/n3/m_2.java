/*
 * Modifier node whose o0 only runs the stored block with the scope and, unlike f_2, makes no call
 * to scope.a() afterwards. e1 replaces the block in place.
 */
package n3;

import i4.n0_2;

import kotlin.jvm.functions.Function1;

public final class m_2 extends androidx.compose.ui.Modifier.Node implements i4.q_2 {
    public Function1 v0;

    public m_2(Function1 block) {
        this.v0 = block;
    }

    @Override // i4.q_2
    public final void o0(n0_2 scope) {
        this.v0.invoke(scope);
    }

    public final void e1(Function1 function1) {
        this.v0 = function1;
    }
}
