/*
 * Resumes FCMTokenUploadWorker.doWork: invokeSuspend saves the result, sets the sign bit of label
 * without changing its lower bits, and returns what doWork returns.
 */
package worker.continuation

import zallato.`fun`.myroute.workmanager.FCMTokenUploadWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FCMTokenUploadWorkerContinuation(
    val worker: FCMTokenUploadWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return worker.doWork(this)
    }

}
