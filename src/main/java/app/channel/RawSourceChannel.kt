/*
 * Implements ByteReadChannel over a source by exposing one buffer as readBuffer and, in
 * awaitContent, running a SuspendTaskLambda for the requested count in a context made of the
 * parent context, the job field created from parent[o1_2], and a name. All members share
 * closeCause: once cancel sets it, awaitContent returns true at once, a second cancel does
 * nothing, and closedCause and isClosedForRead read from it.
 */
package app.channel

import app.core2.BufferUtils
import app.myroute.async.SuspendTaskLambda
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.m0_2
import io.ktor.utils.io.n0_2
import o70.e0_2
import o70.j0
import o70.o1_2
import o70.q1_2
import java.io.IOException
import kotlin.coroutines.CoroutineContext

internal class RawSourceChannel(
    private val source: a80.b_2,
    private val parent: CoroutineContext
) : ByteReadChannel {

    private val buffer = a80.a_2()
    private var closeCause: n0_2? = null

    private val job: q1_2 = q1_2(parent[o1_2])
    private val context =
        parent + job + e0_2("RawSourceChannel")

    override val readBuffer: a80.a_2
        get() = buffer

    override suspend fun awaitContent(atLeast: Int): Boolean {
        if (closeCause != null) {
            return true
        }
        j0.v(context, SuspendTaskLambda(this, atLeast, null))
        // The result depends only on what is left in the buffer after the task. For example, with
        // atLeast 4 and 3 bytes remaining, it returns false.
        return BufferUtils.remaining(buffer) >= atLeast
    }

    override fun cancel(e: Throwable?) {
        if (closeCause != null) {
            return
        }

        // cancel job
        val ce = j0.a(e?.message ?: "Channel was cancelled", e)
        job.n(ce)

        // close source
        source.close()

        closeCause = n0_2(IOException(e?.message ?: "Channel was cancelled", e))
    }

    override val closedCause: Throwable?
        get() = closeCause?.a(m0_2.Q)

    override val isClosedForRead: Boolean
        get() = closeCause != null && buffer.c()
}
