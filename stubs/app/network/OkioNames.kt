// app.network: okio's buffer over a sink (Okio.buffer) and its blackhole sink, as DispatchSuspendLambda's kind 28 names them.
package app.network

import okio.BufferedSink
import okio.Sink
import okio.blackholeSink
import okio.buffer

object BufferFactory {
    fun buffer(sink: Sink): BufferedSink = sink.buffer()
}

fun BufferSink(): Sink = blackholeSink()
