/*
 * Holds one page of group detail results: a required procCode, plus a nullable message, counts and
 * group info.
 */
package app.ticket2

data class BffMyGroupDetailList(
 val procCode: String,
 val msg: String?,
 val totalCount: String?,
 val nextPageNo: String?,
 val myGroupInfo: MyGroupInfo?
)
