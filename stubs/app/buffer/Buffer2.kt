// app.buffer.Buffer2: Okio's Buffer under its renamed name.
package app.buffer

typealias Buffer2 = okio.Buffer
