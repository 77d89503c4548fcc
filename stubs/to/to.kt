// to: Ktor's client engine (c_2 = io.ktor.client.engine.HttpClientEngine) under its renamed name.
package to

typealias c_2 = io.ktor.client.engine.HttpClientEngine
