// animation: s0_2 = R8's string-concatenation helper (p appends four parts to the given builder and returns the text).
package animation

object s0_2 {
    @JvmStatic
    fun p(builder: StringBuilder, first: Any?, second: Any?, third: Any?, fourth: Any?): String =
        builder.append(first).append(second).append(third).append(fourth).toString()
}
