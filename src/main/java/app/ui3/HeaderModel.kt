/*
 * Holds one header's name, expanded flag and untyped rows.
 */
package app.ui3

data class HeaderModel(
    val name:String,
    val isExpanded:Boolean,
    val rows:List<Any?>
)
