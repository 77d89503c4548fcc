// continuation.ListContinuation: Play services' task Continuation (then = the next task from a finished one) under its
// renamed name, as app/ui6/TabIndicatorHelper.kt (an R8-merged class) implements it.
package continuation

import com.google.android.gms.tasks.Task

interface ListContinuation {
    fun then(task: Any?): Task<*>
}
