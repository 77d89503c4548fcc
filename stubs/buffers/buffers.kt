// buffers.BufferSegment: Okio's Buffer under its renamed name.
package buffers

typealias BufferSegment = okio.Buffer
