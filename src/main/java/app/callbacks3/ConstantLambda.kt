/*
 * Provides five shared single-argument functions, each a companion instance whose kind code
 * selects a branch in invoke. They return constant true, a lookup on an r_2 argument, the
 * Context's resources read from a CompositionLocalMap, or the first entry of a locale collection
 * from that map. The last kind forwards to l0_2.g.
 */
package app.callbacks3

import androidx.compose.runtime.CompositionLocalMap
import app.locale.a_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.callbacks3.l0_2
import app.callbacks3.l1_2
import kotlin.jvm.internal.Lambda
import q4.r_2
import q4.v_2
import runtime.snapshot.h_2

public class ConstantLambda(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return true
            1 -> return (p1 as r_2).k().d.b(v_2.B)
            2 -> {
                val scope = p1 as CompositionLocalMap
                // The result of this lookup is discarded; only the next lookup's Context supplies
                // the resources.
                h_2.I(scope, AndroidCompositionLocals_androidKt.a)
                return (h_2.I(scope, AndroidCompositionLocals_androidKt.b) as Context).getResources()
            }
            // first throws NoSuchElementException when the collection is empty.
            3 -> return (h_2.I(p1 as CompositionLocalMap, l1_2.o) as Iterable<*>).first() as a_2
            else -> return l0_2.g(p1)
        }
    }

    public companion object {
        @JvmField
        public val ALWAYS_TRUE: ConstantLambda = ConstantLambda(1, 0)

        @JvmField
        public val GET_NON_NULL: ConstantLambda = ConstantLambda(1, 1)

        @JvmField
        public val GET_RESOURCES: ConstantLambda = ConstantLambda(1, 2)

        @JvmField
        public val GET_LOCALE_LIST: ConstantLambda = ConstantLambda(1, 3)

        @JvmField
        public val GET_ACTIVE_LOCALE: ConstantLambda = ConstantLambda(1, 4)
    }
}
