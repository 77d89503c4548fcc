/*
 * Presents an optional byte channel and a fixed endpoint as a Connection. close and socket both
 * synchronize on the instance, so after close sets the flag, every later socket call throws
 * IllegalStateException rather than return the closed channel.
 */
package app.session

import app.common.Closeables
import app.io.ByteChannel
import app.io.FileSystem
import app.ui8.Endpoint

class ResourceHandle(
    private val socket: ByteChannel?,
    private val provider: () -> ByteChannel?,
    private val ioEndpoint: Endpoint
) : Connection() {

    private var isClosed = false
        
    override fun endpoint(): Endpoint {
        return this.ioEndpoint
    }
    
    @Synchronized
    override fun close() {
        isClosed = true
        socket?.let { Closeables.close(it) }
    }

    @Synchronized
    override fun socket(): ByteChannel {
        if (isClosed) {
            throw IllegalStateException("closed")
        } else {
            val socket = this.socket
            // Without a channel there is nothing to open, so this always fails.
            if (socket == null) {
                FileSystem.SYSTEM.log(null!!)
            }
            return socket
        }
    }
}
