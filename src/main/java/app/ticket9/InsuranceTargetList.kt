/*
 * Holds a usage kind name together with a last and a first name, all non-null strings.
 */
package app.ticket9

data class InsuranceTargetList(
        val usageKindName: String,
        val lastName: String,
        val firstName: String,
)
