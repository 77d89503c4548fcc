package app.multipart

import a90.b0_2
import a90.k
import a90.m_2
import a90.n_2
import java.io.Closeable
import kotlin.math.min
import okio.ByteString.Companion.encodeUtf8

/**
 * Reads a multipart body from [source], split by the given boundary.
 */
class MultipartReader

(val source: m_2, boundary: String) : Closeable {

    var currentPart: PartSource? = null

    val dashBoundary: n_2
    val crlfBoundary: n_2

    var partCount: Int = 0

    var closed = false

    var released = false

    val delimiterOptions: b0_2


    init {

        // Prepare boundaries

        val boundaryBuffer = k()

        boundaryBuffer.b1("--")
        boundaryBuffer.b1(boundary)

        dashBoundary = boundaryBuffer.w(boundaryBuffer.e)


        boundaryBuffer.b1("\r\n--")
        boundaryBuffer.b1(boundary)

        crlfBoundary = boundaryBuffer.w(boundaryBuffer.e)


        delimiterOptions = a90.b_2.g(

            ("\r\n--" + boundary + "--").encodeUtf8(),

            "\r\n".encodeUtf8(),

            "--".encodeUtf8(),

            " ".encodeUtf8(),

            "\t".encodeUtf8()
        )
    }

    fun computeReadLimit(byteCount: Long): Long {

        val requiredToCheck = crlfBoundary.d()

        // Require to be able to check if CRLF Boundary present
        source.p(requiredToCheck.toLong())

        val boundaryIndex =
            b90.a_2.a(
                source.b(), crlfBoundary, 0L, Long.MAX_VALUE, crlfBoundary.d())

        if (boundaryIndex == -1L) {

            // The boundary is not located in source buffer for now.
            // Read as much as possible, requiring, but not consuming,
            // as many bytes as boundary CRLF has

            return min(
                byteCount, source.b().e - crlfBoundary.d() + 1L)

        } else {

            // We have a boundary in source buffer.
            // Read as much as possible, but not trespassing the boundary
            return min(byteCount, boundaryIndex)
        }
    }


    override fun close() {

        if (closed) return
        closed = true

        currentPart = null
        source.close()
    }
}
