package api.routing

import app.di5.TextFetcher
import io.ktor.client.HttpClient

/**
 * The REST side of the BFF client for the signed-in user's calls (the inquiry messages that
 * InquiryRequestLambda sends on [client]): Koin builds it from the HTTP client, the token source and
 * the REST executor (DefinitionLambda kind 12).
 */
class SessionFetcher internal constructor(
    val client: HttpClient,
    val textFetcher: TextFetcher?,
    internal val executor: HttpApiClient,
)
