package app.settlement

/** Where a bike-share reservation stands. */
enum class ReserveStatus {
    RESERVE,
    USING,
    OVER_TIME,
    ABLE_RECOVERY,
}
