/*
 * Builds c_2 from the repository and a number, passes it to h_2.N, and hands b a StateHolder
 * wrapping onCollected. variant picks both values: 0 gives 5 and mode 0, and any other value gives
 * 7 and mode 1.
 */
package app.ticket.events

import app.scroll.b0_2
import app.scroll.c_2
import runtime.snapshot.h_2

class StateCollectLambda(
    val repository: b0_2,
    val onCollected: (Any?) -> Unit,
    val variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        h_2.N(
            c_2(
                repository,
                when (variant) {
                    0 -> 5
                    else -> 7
                }
            )
        ).b(StateHolder(if (variant == 0) 0 else 1, onCollected))
    }
}
