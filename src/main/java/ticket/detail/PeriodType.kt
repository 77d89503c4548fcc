package ticket.detail

import java.time.format.DateTimeFormatter

/**
 * The periods the ticket history lists can be narrowed to; HistoryPeriods gives each one's dates,
 * and the key names it in the filter list and in the payment history request.
 */
enum class PeriodType {
    LAST_ONE_MONTH,
    LAST_SIX_MONTH,
    THIS_YEAR,
    LAST_YEAR,
    TWO_YEARS_AGO;

    fun key(): String = name

    companion object {
        /** The history requests' date form, the one the calendar-year periods are written in. */
        @JvmStatic
        fun formatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        @JvmStatic
        fun fromKey(key: String): PeriodType = valueOf(key)

        @JvmStatic
        fun toDateRange(type: PeriodType): Pair<String, String> = HistoryPeriods.periodRangeOf(type)
    }
}
