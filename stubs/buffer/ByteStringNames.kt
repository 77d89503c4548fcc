// buffer: okio's ByteString as calendar.flags.FlagFactory builds it (its bytes and the cached UTF-8 text, which okio keeps
// internal), and BufferFactory.checkOffsetAndCount, okio's range check (internal in okio, so written here as okio has it).
package buffer

class CollectRouteMapStateBlock(@JvmField val data: ByteArray) {
    @JvmField
    var utf8: String? = null
}

object BufferFactory {
    fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
