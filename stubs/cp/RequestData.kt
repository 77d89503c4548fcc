// cp.d_2: the HTTP client's request data (a = url, a() = its timeout settings), as app.gateway.ResultWrapper reads it.
package cp

class d_2(@JvmField val a: Any?, private val timeout: app.plugin.o0_2? = null) {
    fun a(): Any? = timeout
}
