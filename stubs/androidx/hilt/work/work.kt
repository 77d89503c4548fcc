// Stand-in for hilt-work (not served): the worker factory that makes each worker through the assisted factory registered under its class name.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(context: Context, parameters: WorkerParameters): T
}

/** workerFactories maps a worker's class name to a Provider of its WorkerAssistedFactory. */
class HiltWorkerFactory(private val workerFactories: Map<*, *>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val provider = workerFactories[workerClassName] as Provider<*>? ?: return null
        return (provider.get() as WorkerAssistedFactory<*>).create(appContext, workerParameters)
    }
}
