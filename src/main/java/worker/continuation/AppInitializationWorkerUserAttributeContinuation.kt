/*
 * Resumes AppInitializationWorker.initializeUser: invokeSuspend stores the result, sets label's
 * sign bit and hands this object to that method.
 */
package worker.continuation

import zallato.`fun`.myroute.data.client.rest.response.GetUserAttributeResponse
import zallato.`fun`.myroute.workmanager.AppInitializationWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AppInitializationWorkerUserAttributeContinuation(
    val worker: AppInitializationWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    /**
     * invokeSuspend leaves these four fields as they are, so values set on this object survive
     * each resumption.
     */
    var isEnabled: Boolean = false
    var userId: String? = null
    var userAttribute: String? = null
    var response: GetUserAttributeResponse? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return worker.initializeUser(this)
    }

}
