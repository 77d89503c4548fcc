/*
 * Wraps either a cache snapshot (kind 1) or a Source (kind 0) so both close through one call. The
 * headers list is not kept.
 */
package app.multipart

import okio.Source
import java.io.Closeable
import coil.disk.DiskCache

class CloseableBody : Closeable {

    val kind: Int
    val resource: Closeable

    constructor(body: DiskCache.Snapshot) {
        kind = 1
        resource = body
    }

    constructor(headers: ArrayList<*>, body: Source) {
        kind = 0
        resource = body
    }

    override fun close() {
        when(kind) {

            0 -> resource.close()

            1 -> resource.close()
        }
    }
}
