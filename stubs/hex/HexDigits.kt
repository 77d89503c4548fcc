// hex.HexDigits: okio's hex digit decoder (decodeHex's per-character step, private in okio).
package hex

object HexDigits {
    fun decode(c: Char): Int {
        val digit = Character.digit(c, 16)
        require(digit >= 0) { "Unexpected hex digit: $c" }
        return digit
    }
}
