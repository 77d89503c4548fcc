/*
 * Turns the GraphQL GetMyGroupSaveInfo answer into GetMyGroupSaveInfoResult through one extension
 * function, with the private count helper turning each count string into an Int. A missing
 * myGroupSaveInfo leaves savedInfo null. A missing count block still yields its object, with a
 * zero count and false flags, because each field is read through a null-safe call.
 */
package app.ticket8

import app.mycollection.graphql.GetMyGroupSaveInfo
import group.save.GetMyGroupSaveInfoResult
import group.save.GroupCollectionCountInfo
import group.save.GroupCountInfo
import group.save.MemoCountInfo
import group.save.MyGroupSaveInfo
import group.save.WantToGoCountInfo

/**
 * The BFF's save-info answer as MyRouteRepository's result, field for field: success on "000",
 * counts as numbers (a missing one 0), flags true on "1".
 */
fun GetMyGroupSaveInfo.toSaveInfoResult() = GetMyGroupSaveInfoResult(
    isSuccess = procCode == "000",
    message = msg,
    savedInfo = myGroupSaveInfo?.let { info ->
        MyGroupSaveInfo(
            savedCount = info.savedCount.count(),
            wantToGoCountInfo = info.wantToGoCountInfo.let { WantToGoCountInfo(it?.registeredCount.count(), it?.limitReachedFlg == "1", it?.savedFlg == "1") },
            memoCountInfo = info.memoCountInfo.let { MemoCountInfo(it?.registeredCount.count(), it?.limitReachedFlg == "1", it?.savedFlg == "1") },
            groupCountInfo = info.groupCountInfo.let { GroupCountInfo(it?.registeredCount.count(), it?.limitReachedFlg == "1") },
            groupCollectionCountInfoList = info.groupCollectionCountInfoList.orEmpty().map {
                // A null groupId or groupName becomes an empty string, and a null collection list
                // gives no entries at all.
                GroupCollectionCountInfo(it.groupId.orEmpty(), it.groupName.orEmpty(), it.registeredCount.count(), it.limitReachedFlg == "1", it.savedFlg == "1")
            },
        )
    },
)

/**
 * Null, non-numeric text such as "12a" and a number past Int's range such as "2147483648" all give
 * 0, while "7" gives 7.
 */
private fun String?.count() = this?.toIntOrNull() ?: 0
