/*
 * Pairs nullable text with a required list of untyped elements.
 */
package app.model3

data class ReplaceInfo(
    val text: String?,
    val replaceList: List<*>
)
