/*
 * GaldeBexAction value carrying a list of keys of any element type.
 */
package pelviRa

data class OnRefundConfirmClick(val ownKeys: List<*>) : GaldeBexAction
