// uu.c_2: R8's outlined helpers under one name; p appends three strings to a builder and gives its text.
package uu

object c_2 {
    @JvmStatic fun p(builder: StringBuilder, first: String, second: String, third: String): String =
        builder.append(first).append(second).append(third).toString()
}
