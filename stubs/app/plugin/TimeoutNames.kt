// app.plugin names that app.gateway.ResultWrapper's HTTP callback calls: o0_2, the request's timeout settings (b =
// connect timeout in ms, c = socket timeout), and q0_2.a, which makes the served client's socket-timeout error.
package app.plugin

class o0_2(@JvmField val b: Long? = null, @JvmField val c: Long? = null)

object q0_2 {
    @JvmStatic fun a(request: cp.d_2, cause: Throwable?): Throwable =
        io.ktor.client.network.sockets.SocketTimeoutException(
            "Socket timeout has expired [url=${request.a}, socket_timeout=${(request.a() as o0_2?)?.c ?: "unknown"}] ms",
            cause
        )
}
