// app.mycollection.h0_2: the task sequencer's last step (once the task is done, the next task may start after it), as app.gateway.ResultWrapper builds it.
package app.mycollection

import app.util.c1_2
import com.google.common.util.concurrent.ListenableFuture

class h0_2(
    @JvmField val task: c1_2,
    @JvmField val next: c1_2,
    @JvmField val previous: ListenableFuture<*>,
    @JvmField val output: ListenableFuture<*>,
    @JvmField val executor: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (task.isDone) next.follow(previous)
    }
}
