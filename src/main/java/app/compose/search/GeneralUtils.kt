package app.compose.search

/**
 * Helpers that the app's generated code shares.
 */
object GeneralUtils {
    /** The five parts joined as one string (the navigation arguments' toString). */
    @JvmStatic
    fun concatFive(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"
}
