// qv.q_2: the snapshot scope map's key for a resource and a kind, as app.gateway.ResultWrapper builds it.
package qv

data class q_2(val resource: Any?, val kind: Int)
