/*
 * Wraps a non-null BffOutingInfoTop so that it can be passed where BffData is expected.
 */
package app.ticket2

import app.bff.param.BffData

/**
 * 周遊情報データ（BFF形式用）
 */
data class OutingInfoData(
    val outingInfoTop: BffOutingInfoTop
) : BffData {
    override fun toString(): String = "Data(outingInfoTop=$outingInfoTop)"
}
