// Maps the renamed a_2 of l90 onto Play services' Tasks.
package l90

/** a_2: Play services' Tasks (b = await with a timeout). */
object a_2 {
    fun <T> b(task: com.google.android.gms.tasks.Task<T>, timeout: Long, unit: java.util.concurrent.TimeUnit): T =
        com.google.android.gms.tasks.Tasks.await(task, timeout, unit)
}
