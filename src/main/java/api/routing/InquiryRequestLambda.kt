/*
 * Sends one authorized HTTP request to an inquiry-message endpoint and returns the executed
 * response. The mode fixed at construction picks one of two GET reads or a POST. The payload is
 * the query value for the reads and the message body for the post. The client is read from the
 * fetcher on each call and the token is passed to each invoke, so one instance can be invoked
 * again with a different token.
 */
package api.routing

import app.serial.PostInquiryMessageRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class InquiryRequestLambda(
    private val mode: Int,
    private val fetcher: SessionFetcher,
    private val payload: String?,
) {
    // mode 0 reads messages from a cursor, mode 1 reads messages after the last received id,
    // any other mode posts the payload as a new message
    public suspend fun invoke(token: String): Any? {
        when (mode) {
            0 -> {
                val client = fetcher.client
                val builder = HttpRequestBuilder()
                builder.url("api/user/GetInquiryMessages")
                builder.header(HttpHeaders.Authorization, token)
                // A null payload leaves the cursor parameter out of the query rather than sending
                // an empty value.
                if (payload != null) {
                    builder.url.parameters.append("cursor", payload)
                }

                builder.method = HttpMethod.Get
                val response = HttpStatement(builder, client).execute()
                return response
            }
            1 -> {
                val client = fetcher.client
                val builder = HttpRequestBuilder()
                builder.url("api/user/GetNewInquiryMessages")
                builder.header(HttpHeaders.Authorization, token)
                if (payload != null) {
                    // As with the cursor, a null id leaves this parameter out of the query.
                    builder.url.parameters.append("lastReceivedMessageId", payload)
                }

                builder.method = HttpMethod.Get
                val response = HttpStatement(builder, client).execute()
                return response
            }
            else -> {
                val client = fetcher.client
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.Post
                builder.url("api/user/PostInquiryMessage")
                builder.header(HttpHeaders.Authorization, token)
                // The payload is wrapped even when null, so the post always carries a request
                // object.
                builder.setBody(PostInquiryMessageRequest(payload))
                builder.method = HttpMethod.Post
                val response = HttpStatement(builder, client).execute()
                return response
            }
        }
    }
}
