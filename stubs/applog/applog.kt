// applog.LoggedComponent: Ktor's HttpClient under a renamed name, the class whose slf4j logger the client's default
// logger writes to.
package applog

typealias LoggedComponent = io.ktor.client.HttpClient
