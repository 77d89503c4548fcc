/*
 * Forwards every write to the delegate and adds its byteCount to bytesWritten, while flush and
 * close do nothing and no timeout applies.
 */
package http

import bytestream.BufferSegment
import bytestream.BufferSink
import bytestream.DataSink
import bytestream.Deadline

class CountingSink(val delegate: BufferSink) : DataSink {
	var bytesWritten = 0L

	override fun write(source: BufferSegment, byteCount: Long) {
		delegate.write(source, byteCount)
		// The count grows only after the delegate's write returns, so a write that throws is not
		// counted.
		bytesWritten += byteCount
	}

	override fun flush() {}

	override fun timeout() = Deadline.NONE

	override fun close() {}
}
