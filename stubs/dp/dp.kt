// dp: Ktor's client response under its renamed name (c_2 = HttpResponse).
package dp

typealias c_2 = io.ktor.client.statement.HttpResponse
