/*
 * Carries a usage button's text, which is the one field and is never null.
 */
package app.ticket2

data class UsageButton1(
        val text: String
)
