/*
 * Calls l(Unit) on a channel when invoked. For kind 0, only the caller that flips the shared
 * r1_2.b flag from false to true does so. Other kinds call it on every invocation.
 */
package app.callbacks3

import app.callbacks3.r1_2
import kotlinx.coroutines.channels.Channel
import kotlin.Unit

public class ResumeOnceLambda(
    private val continuation: Channel,
    private val kind: Int
) : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        when (kind) {
            0 -> if (r1_2.b.compareAndSet(false, true)) continuation.l(Unit)
            else -> continuation.l(Unit)
        }
    }
}
