/*
 * Response content that reports no status and no length, and produces its bytes by running the
 * body lambda on the target channel at each write.
 */
package app.content3

import animation.MultiStepSuspendLambda
import http.Company3
import http.ContentType
import io.ktor.utils.io.ByteWriteChannel

/** Streams its body into [ByteWriteChannel] on every send. */
class ChannelContent(
    private val body: MultiStepSuspendLambda,
    override val contentType: ContentType?,
) : ChannelSource() {
    override val status: Company3? get() = null
    override val contentLength: Long? get() = null
    override suspend fun writeTo(channel: ByteWriteChannel) { body(channel) }
}
