// be: a_2 = a renamed interface of the Firebase/Play services task layer whose one member is c(), starting work and answering its Task.
package be

import com.google.android.gms.tasks.Task

interface a_2 {
    fun c(): Task<*>
}
