// lf.i_2: Play services' task completion source under its renamed name (the served TaskCompletionSource; a = its task) and p_2 = the served Task, as app.gateway.ResultWrapper and app.messaging.MultiTypeHolder name it.
package lf

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class i_2 : TaskCompletionSource<Any?>() {
    val a: Task<Any?> get() = task
}

/** p_2: the served Task, as the push display awaits the image download. */
typealias p_2 = Task<Any?>
