package app.ticket.status

/**
 * A usage history entry's status (the server's usage_status_cd; its label comes as usage_status_name).
 * The history detail screens check only whether the ticket is in use; every other status is a use made.
 */
enum class UsageStatusCd { IN_USE, USED }
