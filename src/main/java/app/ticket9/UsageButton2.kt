/*
 * Wraps a single non-null text string and holds nothing else.
 */
package app.ticket9

data class UsageButton2(
    val text: String
)
