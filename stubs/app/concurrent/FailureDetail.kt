// app.concurrent.FailureDetail: Apollo's HttpBody over bytes held in memory (its ByteStringHttpBody); the second form keeps
// another body's content type.
package app.concurrent

import com.apollographql.apollo3.api.http.HttpBody
import okio.BufferedSink
import okio.ByteString
import okio.ByteString.Companion.toByteString

class FailureDetail(override val contentType: String, val ba: ByteString) : HttpBody {
    constructor(body: HttpBody, bytes: ByteArray) : this(body.contentType, bytes.toByteString())

    override val contentLength: Long get() = ba.size.toLong()

    override fun writeTo(bufferedSink: BufferedSink) {
        bufferedSink.write(ba)
    }
}
