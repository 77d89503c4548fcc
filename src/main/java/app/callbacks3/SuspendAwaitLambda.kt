/*
 * Suspending action that ignores its scope argument. Depending on kind, it calls l on owner.d.J0
 * or a on owner.d.K0.
 */
package app.callbacks3

import app.callbacks3.o3_2
import kotlinx.coroutines.CoroutineScope

public class SuspendAwaitLambda(
    private val owner: o3_2,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> owner.d.J0.l()
            else -> owner.d.K0.a()
        }
    }
}
