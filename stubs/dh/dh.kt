// dh: l = a byte-string key (Tink's primitive-set prefix: equal and hashed by the bytes' content), as MultiTypeHolder's kind 10 looks entries up.
package dh

class l(bytes: ByteArray) {
    private val bytes = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is l && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}
