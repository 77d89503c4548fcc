// bh names that app.gateway.ResultWrapper's task sequencer calls: p0_2.e, the completed void future it starts
// from (the served Futures.immediateVoidFuture), and x_2, the work it is handed.
package bh

object p0_2 {
    @JvmField val e: Any = com.google.common.util.concurrent.Futures.immediateVoidFuture()
}

interface x_2
