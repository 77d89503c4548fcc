/*
 * Sets a call's timeouts, then sends it. WebSocket calls are told apart by the URL's protocol. The
 * HttpTimeoutConfig comes from the call's attributes, or is created and stored there when it is
 * missing and needed, and each unset timeout takes the constructor's value. A finite request
 * timeout on a non-WebSocket call launches a RouteTaskLambda job with the timeout, the call and
 * its execution job, and an ActionHandler over that job is attached to the execution job's
 * completion.
 */
package app.route.search

import coroutines.CoroutineLauncher
import app.coroutines.EmptyContinuation
import app.coroutines.Job
import app.engine.engineCapabilitiesKey
import app.ticket.usage2.ActionHandler
import app.request.ExternalActionHost
import app.send.RequestHandler
import app.mycollection.ConstantSupplier
import app.myroute.tasks.RouteTaskLambda
import io.ktor.client.plugins.HttpTimeoutConfig
import app.timeout.TimeoutConfigKey

/**
 * The HTTP client's request timeout hook (merged into [AutocompleteLambda] by the shrinker): the request's timeouts,
 * the client's configured ones where the request sets none, and a timeout job that cancels a request running too long.
 */
class RequestTimeoutLambda(
  private val requestTimeoutMillis: Long?,
  private val connectTimeoutMillis: Long?,
  private val socketTimeoutMillis: Long?,
) {
  suspend fun invoke(request: RequestHandler, response: ExternalActionHost): Any? {
    val isWebSocket: Boolean
    val call = response.url

    val protocol: String? = call.protocol().name
    // Only the ws and wss schemes count as WebSocket; for those, no request timeout is filled in
    // or timed.
    if (protocol != "ws" && protocol != "wss") {
      isWebSocket = false
    } else {
      isWebSocket = true
    }

    val timeOutAttrs: TimeoutConfigKey = TimeoutConfigKey
    val pluginOrNull: Map<Any?, HttpTimeoutConfig?>? = response.attributes.getOrNull(engineCapabilitiesKey)

    var timeoutConfig: HttpTimeoutConfig? = pluginOrNull?.get(timeOutAttrs)

    // && binds tighter than ||, so the request timeout counts only for non-WebSocket calls: a
    // WebSocket call whose only constructor value is requestTimeoutMillis = 5000 gets no config
    // and is sent unchanged.
    if (timeoutConfig == null && (!isWebSocket && requestTimeoutMillis != null || connectTimeoutMillis != null || socketTimeoutMillis != null)) {
      timeoutConfig = HttpTimeoutConfig()

      // Stores the new config in the attributes' map, which is created if absent, so later reads
      // find this same object.
      val extSupplier = response.attributes.computeIfAbsent(engineCapabilitiesKey, ConstantSupplier(13, 0.toByte()))

      @Suppress("UNCHECKED_CAST")
      (extSupplier as MutableMap<Any?, HttpTimeoutConfig?>).put(timeOutAttrs, timeoutConfig)
    }

    // Values already set on the request win over the captured defaults
    if (timeoutConfig != null) {
      // A value already on the config wins over the constructor's.
      val connectTimeout: Long? = timeoutConfig.connectTimeout ?: connectTimeoutMillis
      HttpTimeoutConfig.checkTimeout(connectTimeout)
      timeoutConfig.connectTimeout = connectTimeout
      val readTimeout: Long? = timeoutConfig.socketTimeout ?: socketTimeoutMillis
      HttpTimeoutConfig.checkTimeout(readTimeout)
      timeoutConfig.socketTimeout = readTimeout
      if (!isWebSocket) {
        val requestTimeout: Long? = timeoutConfig.requestTimeout ?: requestTimeoutMillis
        HttpTimeoutConfig.checkTimeout(requestTimeout)
        timeoutConfig.requestTimeout = requestTimeout
        if (requestTimeout != null && requestTimeout != Long.MAX_VALUE) {
          val executionJob = response.executionJob
          val job: Job = CoroutineLauncher.launch(request, EmptyContinuation("request-timeout"), null, RouteTaskLambda(requestTimeout, response, executionJob, null, 15), 2)
          response.executionJob.invokeOnCompletion(ActionHandler(job, 8))
        }
      }
    }

    return request.sender.execute(response)
  }
}
