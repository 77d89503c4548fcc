/*
 * Holds two constant string-code sets; both contain the same two entries.
 */
package api.request

object RouteCodes {
    val codeSetFirst: Set<String> = setOf(
        "000",
        "001",
    )
    val codeSetSecond: Set<String> = setOf(
        "000",
        "001",
    )
}
