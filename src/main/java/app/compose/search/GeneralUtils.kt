package app.compose.search

/**
 * Helpers that the app's generated code shares.
 */
object GeneralUtils {
    /** The five parts joined as one string (the navigation arguments' toString). */
    @JvmStatic
    fun concatFive(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"

    /** The same join under the name that app/ui8/StringUtils.java calls. */
    @JvmStatic
    fun concat(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = concatFive(a, b, c, d, e)

    /** The prefix, the int and the suffix joined (the toString of generated classes with one int field). */
    @JvmStatic
    fun concatWithInt(value: Int, prefix: String, suffix: String): String = "$prefix$value$suffix"

    /** The builder's text with the list and the suffix appended (the toString of generated classes ending in a list). */
    @JvmStatic
    fun appendListAndString(builder: StringBuilder, list: List<*>?, suffix: String): String =
        builder.append(list).append(suffix).toString()
}
