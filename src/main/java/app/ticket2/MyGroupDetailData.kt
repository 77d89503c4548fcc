/*
 * BffData implementation carrying one non-null BffMyGroupDetailList payload.
 */
package app.ticket2

import app.bff.param.BffData

data class MyGroupDetailData(
    val bffMyGroupDetailList: BffMyGroupDetailList,
) : BffData
