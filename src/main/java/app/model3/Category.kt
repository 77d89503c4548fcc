/*
 * Wraps an untyped list of codes, so callers must check element types before use.
 */
package app.model3

data class Category(
    val cd: List<*>,
)
