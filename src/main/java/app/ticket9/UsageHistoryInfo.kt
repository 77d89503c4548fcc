/*
 * validAt and validEndLimitAt are non-null, and ticketKey holds elements typed as Any, so readers
 * must cast them.
 */
package app.ticket9

/**
 * Both timestamps stay raw strings.
 */
public data class UsageHistoryInfo(
    val validAt: String,
    val validEndLimitAt: String,
    val ticketKey: List<Any>,
) {
    override fun toString(): String =
        "Usage_history_info(valid_at=$validAt, valid_end_limit_at=$validEndLimitAt, ticket_key=$ticketKey)"
}
