// app.util names that app.gateway.ResultWrapper's task sequencer calls, mapped onto the served Guava futures:
// c1_2, a settable future (a = addListener), e1_2, a future task (Q = its body), d1_2, that body, g0_2, the executor
// that runs a task once (f0_2 = its states; d = its sequencer, e = the caller's executor), m0_2.e, a future that
// doesn't cancel its input, and e0_2, the direct executor.
package app.util

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

open class c1_2 : AbstractFuture<Any?>() {
    fun a(listener: Runnable, executor: Executor) = addListener(listener, executor)
    fun follow(future: ListenableFuture<*>) = setFuture(future)
}

class e1_2 : c1_2(), Runnable {
    @JvmField var Q: Runnable? = null
    override fun run() { Q?.run() }
}

class d1_2(@JvmField val task: e1_2, @JvmField val body: Runnable) : Runnable {
    override fun run() {
        if (task.isDone) return
        try { body.run(); task.follow(Futures.immediateVoidFuture()) } catch (e: Throwable) { task.follow(Futures.immediateFailedFuture<Any?>(e)) }
    }
}

enum class f0_2 { NOT_RUN, CANCELLED, STARTED }

class g0_2(@JvmField var state: f0_2) : Executor {
    @JvmField var d: Any? = null
    @JvmField var e: Executor? = null

    override fun execute(command: Runnable) {
        if (state == f0_2.CANCELLED) return
        state = f0_2.STARTED
        (e ?: e0_2.INSTANCE).execute(command)
    }
}

object m0_2 {
    @JvmStatic fun e(future: ListenableFuture<*>): c1_2 = c1_2().also { it.follow(Futures.nonCancellationPropagating(future)) }
}

enum class e0_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
