/*
 * Implements one Apollo HTTP interceptor whose behaviour is fixed by the constructor used: each
 * constructor stores a kind code and the object that kind needs, and intercept() switches on the
 * code and casts the object back. Kind 0 hands the request to a handler without calling the chain,
 * kinds 1 and 2 add headers and proceed, kind 3 logs at debug level, and any other kind proceeds
 * and reports flagged calls. Kinds 3 and 4 read the response body once and wrap the text in a new
 * response.
 */
package app.network.http

import app.analytics3.RequestErrorLogger
import app.api.response.ResponseParser
import app.concurrent.FailureDetail
import app.di5.TokenPair
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.HttpInterceptorChain as InterceptorChain
import okio.Buffer
import com.apollographql.apollo3.api.http.HttpRequest as HttpRequestData
import http.HttpResponseData
import json.EnumNameMap
import kotlinx.serialization.json.JsonObject
import co.touchlab.kermit.Severity as LogLevel
import co.touchlab.kermit.Logger as Logger2
import media.ContentTypes

class HttpInterceptor : com.apollographql.apollo3.network.http.HttpInterceptor {
  /**
   * Set only by the constructors: 0 handler, 1 fixed header list, 2 token headers, 3 logger, 4
   * error reporter.
   */
  val kind: Int
  /**
   * Holds the object matching kind; intercept casts it unchecked, so kind and this value must stay
   * paired.
   */
  val delegated: Any

  // Hands requests to the handler of the status
  constructor(status: GaldeBexStatus) {
    kind = 0
    delegated = status
  }

  // Request headers interceptor
  constructor(headers: ArrayList<Pair<String, String>>) {
    kind = 1
    delegated = headers
  }

  // App headers interceptor
  constructor(headerProvider: TokenPair) {
    kind = 2
    delegated = headerProvider
  }

  // HTTP logger
  constructor() {
    kind = 3
    delegated = Logger2(
      config = Logger2.Companion.config,
      tag = "MyRoute API GraphQL",
    )
  }

  // Error logger
  constructor(reporter: RequestErrorLogger) {
    kind = 4
    delegated = reporter
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun intercept(request: HttpRequestData, chain: InterceptorChain): com.apollographql.apollo3.api.http.HttpResponse {
    when (kind) {
      0 -> {
        // Returns the handler's response directly; later interceptors and the network call are
        // skipped.
        return (delegated as GaldeBexStatus).handler.handle(request)
      }
      1 -> {
        val delegated = delegated as ArrayList<Pair<String, String>>
        val newRequest = request.newBuilder().apply {
          addHeaders(delegated.map { HttpHeader(it.first, it.second) })
        }.build()
        return chain.proceed(newRequest)
      }
      2 -> {
        val header = delegated as TokenPair
        val newRequest = request.newBuilder().apply {
          addHeader("Version", "MyRoute:A:4.34.0")
          addHeader("Content-Language", header.options.language)
          // The token is fetched on each request, so a changed token applies from the next call.
          addHeader("terminalId", header.key.getToken())
          addHeader("Accept", ContentTypes.acceptType.toString())
        }.build()
        return chain.proceed(newRequest)
      }
      3 -> {
        val logger = delegated as Logger2
        val headersText = request.headers.joinToString { "${it.name}: ${it.value}" }
        if (logger.config.minSeverity <= LogLevel.Debug) {
          logger.log(LogLevel.Debug, logger.tag, null, "REQUEST: ${request.method.name} ${request.url}")
        }
        if (logger.config.minSeverity <= LogLevel.Debug) {
          logger.log(LogLevel.Debug, logger.tag, null, "HEADERS: [$headersText]")
        }
        // The body is copied to bytes and the request rebuilt around that copy, so the logged text
        // and the sent body come from the same bytes.
        var mutRequest = request
        mutRequest.body?.let { body ->
          val buffer = Buffer()
          body.writeTo(buffer)
          val value = buffer.readByteString(buffer.size)
          if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, null, "REQUEST BODY: " + value.utf8())
          }
          mutRequest = mutRequest.newBuilder().apply {
            body(FailureDetail(
              contentType = body.contentType,
              ba = value,
            ))
          }.build()
        }

        val response = chain.proceed(mutRequest)
        // Reading the body consumes it, so the text is written back into a new buffer in the
        // returned response.
        val body = response.body?.readUtf8()
        if (logger.config.minSeverity <= LogLevel.Debug) {
          logger.log(LogLevel.Debug, logger.tag, null, "RESPONSE: ${response.statusCode} ${mutRequest.url}")
        }
        if (body != null) {
          if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, null, "RESPONSE BODY: $body")
          }
        }

        return HttpResponseData(
          status = response.statusCode,
          headers = ArrayList(response.headers),
          ba = body?.let { Buffer().apply { writeUtf8(it) } },
        )
      }
      else -> {
        val reporter = delegated as RequestErrorLogger
        // The body is read into a buffer so that it can be both sent and reported.
        val (sentRequest, bodyToLog) = request.body?.let { body ->
          val buffer = Buffer()
          // A failed write is caught: whatever bytes reached the buffer are still sent, but
          // nothing is decoded for the report.
          val written = runCatching { body.writeTo(buffer) }
          val bytes = buffer.readByteArray(buffer.size)
          val newRequest = request.newBuilder().apply {
            body(FailureDetail(body, bytes))
          }.build()
          newRequest to (if (written.isSuccess) bytes.decodeToString() else null)
        } ?: (request to null)

        val response = chain.proceed(sentRequest)
        val responseBody = response.body?.readUtf8()
        val data = ResponseParser.parseProcResult(responseBody)
        // Only responses the parser flags are reported; the parsed pair supplies the proc code and
        // message.
        if (ResponseParser.shouldRetry(response.statusCode, data.first)) {
          val title = bodyToLog?.let { bodyToLog ->
            runCatching {
              // Uses the GraphQL operation name from the JSON body as the reported api, falling
              // back to the URL if the body is missing, not an object or fails to parse.
              val request = EnumNameMap.Default.parse(bodyToLog)
              if (request is JsonObject) {
                request["operationName"]?.let { name ->
                  with(ResponseParser) { name.toStringValue() }
                }
              } else {
                null
              }
            }.getOrNull()
          }
          // Reporting errors are swallowed so the response is still returned.
          runCatching {
            reporter.logRequestError(
              api = title ?: sentRequest.url,
              procCode = data.first,
              procMessage = data.second,
              httpStatus = response.statusCode.toString(),
              message = responseBody,
            )
          }
        }

        return HttpResponseData(
          status = response.statusCode,
          headers = ArrayList(response.headers),
          ba = responseBody?.let { Buffer().apply { writeUtf8(it) } },
        )
      }
    }
  }
}
