/*
 * Maps a PeriodType to a start and end date string pair, measured from the current Tokyo time.
 */
package ticket.detail

import app.ui7.TokyoTime

object HistoryPeriods {
    fun periodRangeOf(type: PeriodType): Pair<String, String> {
        val now = TokyoTime.nowInTokyo()

        return when (type) {
            PeriodType.LAST_ONE_MONTH -> {
                // Rolling windows start the given number of months before now and end at now, both
                // formatted by PeriodType.formatter().
                Pair(now.minusMonths(1).format(PeriodType.formatter()), now.format(PeriodType.formatter()))
            }

            PeriodType.LAST_SIX_MONTH -> {
                Pair(now.minusMonths(6).format(PeriodType.formatter()), now.format(PeriodType.formatter()))
            }

            PeriodType.THIS_YEAR -> {
                // Calendar-year cases build year/01/01 and year/12/31 strings directly, not
                // through PeriodType.formatter().
                Pair("${now.year}/01/01", "${now.year}/12/31")
            }

            PeriodType.LAST_YEAR -> {
                Pair("${now.year - 1}/01/01", "${now.year - 1}/12/31")
            }

            PeriodType.TWO_YEARS_AGO -> {
                Pair("${now.year - 2}/01/01", "${now.year - 2}/12/31")
            }
        }
    }
}
