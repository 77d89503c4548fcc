package app.galdebex

/** The review of a commuter pass application. */
enum class ApprovalStatus {
    IN_REVIEW,
    APPROVED,
    REJECTED,
    UNKNOWN,
}
