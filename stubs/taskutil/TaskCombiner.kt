// taskutil.TaskCombiner: Play services' Tasks.whenAllSuccess (one task over a list of tasks) under its renamed name.
package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskCombiner {
    @JvmStatic fun combine(tasks: List<*>?): Task<*> = Tasks.whenAllSuccess<Any>(tasks?.map { it as Task<*> })
}
