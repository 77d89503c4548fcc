// com.google.android.gms.internal.ads.s3_2: ZXing's DefaultPlacement (data-matrix module placement; its module and utah steps
// are private there) as app/handler2/CompositeHandler.kt drives it: c = the columns, e = the modules (-1 unset), i = one bit of
// a codeword, m = the eight bits of a codeword in the standard "utah" shape. The same name is the text stepper that
// app/gateway/ResourceHolder.kt calls (j = next, k = previous offset): nothing implements it, so it answers -1 (done).
package com.google.android.gms.internal.ads

open class s3_2(private val codewords: CharSequence, @JvmField val c: Int, private val rows: Int) {
    @JvmField
    val e: Any = ByteArray(c * rows) { -1 }

    fun i(row: Int, col: Int, pos: Int, bit: Int) {
        var r = row
        var k = col
        if (r < 0) {
            r += rows
            k += 4 - ((rows + 4) % 8)
        }
        if (k < 0) {
            k += c
            r += 4 - ((c + 4) % 8)
        }
        val set = codewords[pos].code and (1 shl (8 - bit)) != 0
        (e as ByteArray)[r * c + k] = if (set) 1 else 0
    }

    fun m(row: Int, col: Int, pos: Int) {
        i(row - 2, col - 2, pos, 1)
        i(row - 2, col - 1, pos, 2)
        i(row - 1, col - 2, pos, 3)
        i(row - 1, col - 1, pos, 4)
        i(row - 1, col, pos, 5)
        i(row, col - 2, pos, 6)
        i(row, col - 1, pos, 7)
        i(row, col, pos, 8)
    }

    open fun j(offset: Int): Int = -1

    open fun k(offset: Int): Int = -1
}
