package app.multipart

import a90.g0_2
import java.io.Closeable
import wa.b_2

class CloseableBody : Closeable {

    val kind: Int
    val resource: Closeable

    constructor(body: b_2) {
        kind = 1
        resource = body
    }

    constructor(headers: ArrayList<*>, body: g0_2) {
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
