// lf.i_2: Play services' task completion source under its renamed name (the served TaskCompletionSource; a = its task), as app.gateway.ResultWrapper and app.messaging.MultiTypeHolder name it.
package lf

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class i_2 : TaskCompletionSource<Any?>() {
    val a: Task<Any?> get() = task
}
