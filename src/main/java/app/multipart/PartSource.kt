package app.multipart

import a90.k
import a90.m0_2
import a90.o0_2

/** A byte source for a single part. */
class PartSource(val reader: MultipartReader) : m0_2 {

    override fun P(sink: k, byteCount: Long): Long {

        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        check(reader.currentPart == this) { "closed" }


        // For the current part, trim bytes count to read, emulating end of part

        val partReadLimit = reader.computeReadLimit(byteCount)

        if (partReadLimit == 0L) {

            return -1L
        }

        return reader.source.P(sink, partReadLimit)
    }

    override fun close() {

        if (reader.currentPart == this) {

            reader.currentPart = null
        }
    }

    override fun d(): o0_2 = reader.source.d()
}
