// app.plugin.TimeoutConfig: the Ktor client's HttpTimeoutConfig under a renamed name.
package app.plugin

typealias TimeoutConfig = io.ktor.client.plugins.HttpTimeoutConfig
