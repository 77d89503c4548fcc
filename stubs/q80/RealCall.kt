// q80.h_2: the HTTP client's real call (v0 = canceled), as app.gateway.ResultWrapper calls it (a plain stand-in).
package q80

open class h_2 : m80.e_2 { @JvmField var v0 = false }
