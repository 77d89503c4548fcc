// qo: Ktor's HttpClient (b_2, also HttpClient and NetworkClient) and its HttpClientConfig (c_2) under renamed names.
package qo

typealias b_2 = io.ktor.client.HttpClient
typealias HttpClient = io.ktor.client.HttpClient
typealias NetworkClient = io.ktor.client.HttpClient
typealias c_2 = io.ktor.client.HttpClientConfig<io.ktor.client.engine.HttpClientEngineConfig>
