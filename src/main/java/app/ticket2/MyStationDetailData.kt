/*
 * Wraps a non-null MyStationDetail so that it can be passed where BffData is expected.
 */
package app.ticket2

import app.bff.param.BffData

/**
 * マイステーション詳細データ（BFF形式用）
 */
data class MyStationDetailData(
    val myStationDetail: MyStationDetail
) : BffData {
    override fun toString(): String = "Data(myStationDetail=$myStationDetail)"
}
