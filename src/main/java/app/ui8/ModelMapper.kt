package app.ui8

import app.category.CategoryParser
import app.collection.BffMyGroupList
import app.collection.GroupCountInfo
import app.collection.GroupSaveInfo
import app.collection.MyCollectionGroup
import app.collection.MyCollectionInfo
import app.ticket2.BffMyGroupList as MyGroupList
import app.ticket2.BffFavoriteList as FavoriteList
import app.ticket2.MyCollectionInfoList3
import app.collection.BffFavoriteList
import myroute.data.GoogleMapInfo
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility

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

    /** The want-to-go list's page: each item with its content, place or facility as the list rows read them. */
    fun FavoriteList.toDomain(): BffFavoriteList =
        BffFavoriteList(procCode, msg, totalCount, nextPageNo, myCollectionInfoList.orEmpty().map { it.toDomain() })

    private fun MyCollectionInfoList3.toDomain() = MyCollectionInfo(
        collectionType = collectionType,
        collectionId = collectionId,
        favoriteFlg = true,
        favoriteUpdateDatetime = favoriteUpdateDatetime,
        notFoundContentFlg = notFoundContentFlg,
        velraTiaContentInfo = velraTiaContentInfo?.run {
            VelraTiaContentInfo(
                sourceName = sourceName, contentsProviderId = contentsProviderId, contentId = contentId,
                myRouteTag = myRouteTag?.let(CategoryParser::parseCategories), title = title, facilityName = facilityName,
                lat = lat, lng = lng, picUrl1 = picUrl1, placeId = placeId, favoriteFlg = favoriteFlg, address = address, bodyText = bodyText,
            )
        },
        googleMapInfo = googleMapInfo?.run {
            GoogleMapInfo(
                myRouteTag = myRouteTag?.let(CategoryParser::parseCategories), placeId = place_id, name = name,
                formattedAddress = formatted_address, lat = lat, lng = lng, photoUrl = photoUrl,
            )
        },
        facilityDetail = facilityDetail?.run {
            Facility(
                facilityId = facilityId.orEmpty(), lat = lat.orEmpty(), lng = lng.orEmpty(), type = type.orEmpty(), name = name.orEmpty(),
                address = address, description = description.orEmpty(), msgList = msgList?.filterNotNull(), sourceType = sourceType.orEmpty(),
                imgUrl = imgUrlList?.filterNotNull(), avlCycle = avlCycle, avlParking = avlParking, searchTime = searchTime,
                reserveUrl = reserveUrl, stationInfoList = null, likeFlg = likeFlg == "1", couponId = couponId,
                available = available, mobBizId = mobBizId, urlScheme = urlScheme, storeUrl = storeUrl,
            )
        },
    )
}
