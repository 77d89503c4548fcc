package app.settlement

/** Where a bike-share reservation stands. */
enum class ReserveStatus {
    RESERVE,
    USING,
    OVER_TIME,
    ABLE_RECOVERY,
    ;

    companion object {
        /** The status that the bike share's answers name, read by its name; null for none (returned or cancelled). */
        @JvmStatic
        fun findByValue(value: String?): ReserveStatus? = entries.firstOrNull { it.name == value }
    }
}
