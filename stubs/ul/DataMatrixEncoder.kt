// ul: zxing's Data Matrix encoder interface (b_2, f = encode) and encoder context (c_2) under their renamed names. The
// served zxing keeps its context package-private, so c_2 holds the message and codewords itself, sizing the symbol with
// the served SymbolInfo.lookup.
package ul

import com.google.zxing.datamatrix.encoder.SymbolInfo

interface b_2 {
    fun f(state: c_2)
}

class c_2(@JvmField val a: String) {
    @JvmField val c = StringBuilder()
    @JvmField var d = 0
    @JvmField var e = -1
    @JvmField var f = Capacity(0)

    class Capacity(@JvmField val b: Int)

    fun b(): Boolean = d < a.length

    fun a(): Char = a[d]

    fun c(length: Int) {
        f = Capacity(SymbolInfo.lookup(length).getDataCapacity())
    }

    fun d(codeword: Char) {
        c.append(codeword)
    }
}
