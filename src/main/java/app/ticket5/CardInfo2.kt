/*
 * Carries one stored card, with its expiry kept as a year and month.
 */
package app.ticket5

import java.time.YearMonth

data class CardInfo2(
    val seq: Int,
    val cardNo: String,
    val expire: YearMonth,
    val holderName: String
) {

    /**
     * Labels the output Card rather than CardInfo2.
     */
    override fun toString(): String =
        "Card(seq=$seq, cardNo=$cardNo, expire=$expire, holderName=$holderName)"
}
