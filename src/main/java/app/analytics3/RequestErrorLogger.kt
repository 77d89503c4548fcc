/*
 * Reports one failed request as a "send_request_error" metric through PerfLogger's
 * metricsDelegate, with API, process code and message, HTTP status and message as attributes; null
 * values stay in the map.
 */
package app.analytics3

import animation.CommonHelpers
import perf.PerfLogger

class RequestErrorLogger {
    fun logRequestError(api: String, procCode: String?, procMessage: String?, httpStatus: String, message: String?) {
        val attributes = mapOf(
            "api" to api,
            "proccode" to procCode,
            "procmessage" to procMessage,
            "httpstatus" to httpStatus,
            "message" to message
        )
        PerfLogger.metricsDelegate.also {
            CommonHelpers.reportMetric(it, arrayOf<Any?>(), "send_request_error", attributes)
        }
    }
}
