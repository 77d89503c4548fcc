/*
 * Wraps one OutingMemoDetail as BffData; toString labels the wrapper Data.
 */
package app.ticket2

import app.bff.param.BffData

data class OutingMemoDetailData(
    val outingMemoDetail : OutingMemoDetail
): BffData {
    override fun toString(): String = "Data(outingMemoDetail=$outingMemoDetail)"
}
