/*
 * Groups four nullable, untyped lists, each of which can be null independently.
 */
package app.ticket7

data class CPReplaceInfos(
    val aboutThisPass: List<Any>?,
    val purchaseInfo: List<Any>?,
    val usageInfo: List<Any>?,
    val refundInfo: List<Any>?
)
