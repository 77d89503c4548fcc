package app.ui8

import app.category.CategoryParser
import app.collection.BffMyGroupList
import app.collection.GroupCountInfo
import app.collection.GroupSaveInfo
import app.collection.MyCollectionGroup
import app.collection.MyCollectionInfo
import app.ticket2.BffMyGroupList as MyGroupList

object ModelMapper {

    /**
     * A null myGroupSaveInfo or groupCountInfo stays null. A null nextPageNo becomes "", so
     * callers always get a string. A null myRouteTag gives null categories and is not parsed.
     */
    fun MyGroupList.toDomain(): BffMyGroupList {
        return BffMyGroupList(
            procCode = procCode,
            msg = msg,
            myGroupSaveInfo = myGroupSaveInfo?.run {
                GroupSaveInfo(
                    groupCountInfo =
                    groupCountInfo?.run {
                        // Arguments are positional, so their order must match GroupCountInfo's
                        // constructor.
                        GroupCountInfo(registeredCount, limitReachedFlg)
                    },
                )
            },
            totalCount = totalCount,
            nextPageNo = nextPageNo ?: "",
            myGroupInfoList =
            myGroupInfoList.orEmpty().map {
                MyCollectionGroup(
                    groupId = it.groupId,
                    groupName = it.groupName,
                    myCollectionInfoList =
                    it.myCollectionInfoList.orEmpty().map { collectionInfo ->
                        MyCollectionInfo(
                            collectionType = collectionInfo.collectionType,
                            collectionId = collectionInfo.collectionId,
                            myRouteTag =
                            collectionInfo.myRouteTag?.let { tagString ->
                                CategoryParser.parseCategories(tagString)
                            },
                            thumbnailPicUrl = collectionInfo.thumbnailPicUrl,
                            memoUrl = collectionInfo.memoUrl,
                        )
                    },
                )
            },
        )
    }
}
