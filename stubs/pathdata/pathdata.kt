// pathdata: PathNumberReader, the float reader of app.draw.ObjectHolder.parsePathData, which Compose's path parser
// keeps internal.
package pathdata

object PathNumberReader {
    /**
     * Reads the number that starts at [start] in [s] before [end]: the index after it in the high 32 bits and the float's
     * bits in the low 32; NaN (index unchanged) when no number starts there. A second '.' or a sign after a digit ends it.
     */
    @JvmStatic
    fun nextFloat(start: Int, end: Int, s: String): Long {
        var i = start
        if (i < end && (s[i] == '-' || s[i] == '+')) i++
        var digits = 0
        while (i < end && s[i].isDigit()) { i++; digits++ }
        if (i < end && s[i] == '.') {
            i++
            while (i < end && s[i].isDigit()) { i++; digits++ }
        }
        val value: Float
        if (digits == 0) {
            i = start
            value = Float.NaN
        } else {
            if (i < end && (s[i] == 'e' || s[i] == 'E')) {
                var j = i + 1
                if (j < end && (s[j] == '-' || s[j] == '+')) j++
                if (j < end && s[j].isDigit()) {
                    while (j < end && s[j].isDigit()) j++
                    i = j
                }
            }
            value = s.substring(start, i).toFloat()
        }
        return (i.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
