/*
 * Runs a block on a connection, either directly or inside a transaction that keeps the
 * invalidation tracker in step. It also refreshes the memo list view model from the group and
 * favorite sources. Counts and analytics are always published, and the group list is rebuilt only
 * when both calls succeed.
 */
package room.transaction

import app.analytics4.KarteAttributes
import app.collection.ItemType
import app.collection.MyCollectionGroup
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import app.collection.group.MemoListViewModel
import room.RoomDatabase
import app.coroutine3.TransactionConnection
import app.coroutine3.TransactionMode
import room.coroutines.RawConnectionAccessor

internal suspend fun TransactionRunner(
    variant: Int,
    useTransaction: Boolean,
    isReadOnly: Boolean,
    database: RoomDatabase,
    block: Any?,
    connection: TransactionConnection
): Any? {
    // Without a transaction, the block gets the raw connection directly and no tracker work
    // happens.
    if (!useTransaction) {
        @Suppress("UNCHECKED_CAST")
        return (block as Function1<Any?, Any?>)
            .invoke((connection as RawConnectionAccessor).rawConnection)
    }
    // Read-only work begins deferred, while writes begin immediate so the write lock is taken at
    // the start.
    val mode = if (isReadOnly) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
    // Sync only for an outermost write, since a nested call already runs inside a synced
    // transaction.
    if (!isReadOnly && !connection.inTransaction()) {
        database.invalidationTracker.sync()
    }
    val result = connection.withTransaction(mode, RawConnectionAction(variant, block))
    if (isReadOnly) {
        return result
    }
    // This is still true after a nested write, so only the outermost write reaches the tracker.
    if (!connection.inTransaction()) {
        // Schedules an invalidation refresh once the write transaction has ended.
        val tracker = database.invalidationTracker
        tracker.b.e(tracker.e, tracker.f)
    }
    return result
}

internal suspend fun MemoListViewModel.refreshCounts() {
    setRefreshing(true)
    val myCollectionResponse = myCollectionRepository.refreshGroupInfo("1", "150")
    val favoriteResponse = favoriteRepository.fetchFavorites("1", "4")
    // A null response compares null with "000", which gives false.
    val myCollectionSuccess = myCollectionResponse?.procCode == "000"
    val favoriteSuccess = favoriteResponse?.procCode == "000"
    val allGroupData = myCollectionResponse?.myGroupInfoList ?: emptyList()
    val groupCount = myCollectionResponse?.myGroupSaveInfo?.groupCountInfo?.registeredCount ?: "0"
    _searchKeyword.value = groupCount
    val limitReached = myCollectionResponse?.myGroupSaveInfo?.groupCountInfo?.limitReachedFlg
    _isGroupLimitReached.value = limitReached == "1"

    val likeCount = favoriteResponse?.totalCount?.toInt() ?: 0
    KarteAttributes.sendSavedNumWantToGo(likeCount)
    KarteAttributes.sendSavedNumGroup(groupCount.toInt())

    if (myCollectionSuccess && favoriteSuccess) {
        val favoriteData = favoriteResponse?.myCollectionInfoList ?: emptyList()
        // distinctBy keeps the first item for each collectionId, so stored entries win: stored
        // [A(1)] plus fetched [A'(1), B(2)] gives [A, B].
        val allData = (favoriteRepository._favoriteList.value + favoriteData).distinctBy { it.collectionId }
        favoriteRepository._favoriteList.value = allData

        val firstGroup = MyCollectionGroup(
            "-1",
            groupTitle = resourceProvider.getString(R.string.want_to_go),
            collectionData = favoriteData.map { info ->
                val image = when (info.collectionType) {
                    ItemType.MEMO.code -> info.memoInfo?.imageLinks?.firstOrNull()
                    ItemType.ARTICLE.code -> info.velraTiaContentInfo?.picUrl1
                    ItemType.SPOT_DETAIL.code -> info.googleMapInfo?.photoUrl
                    ItemType.TRAFFIC_DETAIL.code -> info.facilityDetail?.imgUrl?.firstOrNull()
                    else -> null
                }
                info.copy(imageUrl = image)
            }
        )
        // The want-to-go group always leads the list and holds only the freshly fetched favorites,
        // not the merged list.
        _messageState.value = listOf(firstGroup) + allGroupData
    }
    // This runs even when either call fails, and then uses an empty group list.
    _isWantToGoGroupOnly.update { it.copy(isWantToGoGroupOnly = allGroupData.isEmpty()) }
    setRefreshing(false)
}
