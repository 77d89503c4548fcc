// Maps taskutil.TaskCompat onto Play services' Tasks (a task completed with a value).
package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskCompat {
    fun <T> completed(value: T): Task<T> = Tasks.forResult(value)
}
