// qd.p_2: the network library's response listener (b = deliver), as app.gateway.ResultWrapper calls it.
package qd

interface p_2 { fun b(response: Any?) }
