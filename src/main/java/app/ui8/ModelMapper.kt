/*
 * Converts the ticket2 list types into the app.collection models: the group list, the want-to-go
 * list and the items inside them. Each mapper copies fields across while turning nullable lists
 * into empty lists, "1" flags into Booleans and tag strings into categories through
 * CategoryParser.parseCategories. Group items and want-to-go items share the same content, Google
 * map and facility mappings. Want-to-go items, however, are marked as favorites regardless of
 * input and get no memo mapped.
 */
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
import app.ticket2.MyCollectionInfoList
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import app.collection.BffFavoriteList
import myroute.data.GoogleMapInfo
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility

object ModelMapper {

    /**
     * The receiver is the ticket2 type imported under an alias, and the result is the
     * app.collection class of the same name. A missing nextPageNo becomes an empty string, and
     * missing group or item lists become empty lists, so callers get empty values instead of null
     * here.
     */
    fun MyGroupList.toDomain(): BffMyGroupList {
        return BffMyGroupList(
            procCode = procCode,
            msg = msg,
            myGroupSaveInfo = myGroupSaveInfo?.run {
                // Save info and its count info stay null when absent rather than being filled with
                // defaults.
                GroupSaveInfo(
                    groupCountInfo =
                    groupCountInfo?.run {
                        GroupCountInfo(registeredCount, limitReachedFlg)
                    },
                )
            },
            totalCount = totalCount,
            nextPageNo = nextPageNo ?: "",
            myGroupInfoList =
            myGroupInfoList.orEmpty().map {
                // Inside each group, a null tag string leaves myRouteTag null; only strings that
                // are present are parsed into categories.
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

    /** A group's item (the group detail list's) as the collection rows read it: its memo, content, place or facility. */
    fun MyCollectionInfoList.toDomain() = MyCollectionInfo(
        collectionType = collectionType,
        collectionId = collectionId,
        favoriteFlg = favoriteFlg == "1",
        notFoundContentFlg = notFoundContentFlg,
        memoInfo = memoInfo?.run {
            // The memo's id falls back to an empty string, and image1 becomes a one-item image
            // list, or an empty list when it is null. A place is attached only when placeId is
            // present.
            Memo(
                id = collectionId.orEmpty(), title = title, url = url, imageLinks = listOfNotNull(image1), spotId = placeId, notes = note,
                place = placeId?.let { PlaceInfo(placeId = it, name = facilityName, lat = lat, lng = lng, address = address) },
                facilityName = facilityName,
            )
        },
        velraTiaContentInfo = velraTiaContentInfo?.run {
            // Within the content info, favoriteFlg is passed through as received, unlike the
            // item-level flag, which is compared with "1".
            VelraTiaContentInfo(
                sourceName = sourceName, contentsProviderId = contentsProviderId, contentId = contentId,
                myRouteTag = myRouteTag?.let(CategoryParser::parseCategories), title = title, facilityName = facilityName,
                lat = lat, lng = lng, picUrl1 = picUrl1, placeId = placeId, favoriteFlg = favoriteFlg, address = address, bodyText = bodyText,
            )
        },
        googleMapInfo = googleMapInfo?.run {
            GoogleMapInfo(
                myRouteTag = myRouteTag?.let(CategoryParser::parseCategories), placeId = placeId, name = name,
                formattedAddress = formattedAddress, lat = lat, lng = lng, photoUrl = photoUrl,
            )
        },
        facilityDetail = facilityDetail?.run {
            // Required facility strings fall back to empty strings, and null entries are dropped
            // from the message and image lists. likeFlg is true only for "1", and station info is
            // always left null.
            Facility(
                facilityId = facilityId.orEmpty(), lat = lat.orEmpty(), lng = lng.orEmpty(), type = type.orEmpty(), name = name.orEmpty(),
                address = address, description = description.orEmpty(), msgList = msgList?.filterNotNull(), sourceType = sourceType.orEmpty(),
                imgUrl = imgUrlList?.filterNotNull(), avlCycle = avlCycle, avlParking = avlParking, searchTime = searchTime,
                reserveUrl = reserveUrl, stationInfoList = null, likeFlg = likeFlg == "1", couponId = couponId,
                available = available, mobBizId = mobBizId, urlScheme = urlScheme, storeUrl = storeUrl,
            )
        },
    )

    /**
     * Maps one want-to-go entry: favoriteFlg is set to true for every entry regardless of input,
     * and the favorite update time is copied across.
     */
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
            // This source names its place id and address fields place_id and formatted_address;
            // they map onto the same GoogleMapInfo fields as in the group item mapping.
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
