package app.http

import api.routing.headerSetup
import app.analytics3.RequestErrorLogger
import app.api.response.ResponseParser
import app.di5.TokenPair
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The REST client's configuration, which DefinitionLambda kind 20 runs on the client's config before building it:
 * requests go to [baseUrl] as JSON with the app's shared headers, a debug build logs them, and a response whose
 * result calls for a retry is reported, as the GraphQL clients' interceptors do (app/ui8/ApiClientFactory.kt).
 */
class HttpClientSetup(
    private val baseUrl: String,
    private val karteErrorReporter: RequestErrorLogger,
    private val headerProvider: TokenPair,
    private val isDebugEnabled: Boolean,
) : Function1<HttpClientConfig<*>, Unit> {

    override fun invoke(config: HttpClientConfig<*>) {
        config.defaultRequest {
            url(baseUrl)
            contentType(ContentType.Application.Json)
        }
        config.install(createClientPlugin("AppHeaders") {
            onRequest { request, _ -> headerProvider.headerSetup(request) }
        })
        config.install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
        if (isDebugEnabled) {
            config.install(Logging) {
                logger = Logger.SIMPLE
                level = LogLevel.ALL
            }
        }
        config.HttpResponseValidator {
            validateResponse { response ->
                val body = response.bodyAsText()
                val (procCode, procMessage) = ResponseParser.parseProcResult(body)
                // Reporting failures never change the response the caller gets.
                if (ResponseParser.shouldRetry(response.status.value, procCode)) {
                    runCatching {
                        karteErrorReporter.logRequestError(
                            response.call.request.url.encodedPath, procCode, procMessage,
                            response.status.value.toString(), body,
                        )
                    }
                }
            }
        }
    }
}
