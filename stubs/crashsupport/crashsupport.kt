// crashsupport: the crash reporter's worker's task continuation (a merged Continuation; kind 4 starts the queued call
// once the task before it has ended) under a renamed name.
package crashsupport

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class TaskContinuation(private val call: Callable<Task<Any?>>, private val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(previous: Task<Any?>): Task<Any?> = call.call()
}
