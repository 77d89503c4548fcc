/*
 * Resumes AppInitializationWorker.waitForConfidentialInfo, passing itself back after storing the
 * result.
 */
package worker.continuation

import zallato.`fun`.myroute.workmanager.AppInitializationWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AppInitializationWorkerContinuation(
    val worker: AppInitializationWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var savedInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit: label 2 becomes -2147483646, and
        // repeating the OR changes nothing.
        this.label = this.label or Int.MIN_VALUE
        return worker.waitForConfidentialInfo(this)
    }

}
