/*
 * Action item that carries text and a click listener, enabled by default.
 */
package app.myroute.composables

import actions.ActionItem

data class Text(
    val text: String,
    val enable: Boolean = true,
    val onClickListener: () -> Unit
) : ActionItem()
