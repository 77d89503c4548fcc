// Stand-in for the barcode library's bundled byte string under its renamed name r0_2 (q = size, j = the byte at an index).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

class r0_2(private val bytes: ByteArray) {
    fun q(): Int = bytes.size
    fun j(index: Int): Byte = bytes[index]
}
