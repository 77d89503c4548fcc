// app.core2.fa_2: zxing's Data Matrix high-level encoder look-ahead (f = the mode to use from a position) under its renamed
// name. The served one is package-private; this stand-in keeps the current mode, which encodes every character (the
// look-ahead only picks a shorter mode).
package app.core2

object fa_2 {
    @JvmStatic fun f(position: Int, currentMode: Int, message: String): Int = currentMode
}
