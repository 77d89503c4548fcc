/*
 * Converts memo data from two source shapes into the app's Memo and PlaceInfo entities, and wraps
 * an outing memo detail into an OutingMemoResult with group save info and route plans. Both date
 * fields go through DateTimeUtil.parseDateTime and are then converted to an Instant, while
 * nullable source fields are handled differently by each mapper.
 */
package app.ui8

import app.category.CategoryTag
import util.DateTimeUtil
import app.facility.ui.ListMode
import group.save.MyGroupSaveInfo
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import memo.MemoSource
import app.outing.model.OutingMemoDetail
import app.rank.SpotPlace
import result.OutingMemoResult
import app.mapper.RoutePlanMapper

/**
 * Null strings become empty strings. Image slots one to five keep their order with nulls dropped,
 * so only image1 and image3 set give a two-element list. placeInfo exists only when placeId is
 * non-null, and isBookmark is true only for the exact string "1".
 */
fun MemoSource.toMemo(): Memo {
    return Memo(
        collectionId = collectionId ?: "",
        title = title ?: "",
        url = url ?: "",
        imageUrlList = listOfNotNull(image1, image2, image3, image4, image5),
        placeId = placeId ?: "",
        note = note ?: "",
        createDatetime = DateTimeUtil.parseDateTime(
            createDatetime
        ).toInstant(),
        updateDatetime = DateTimeUtil.parseDateTime(
            updateDatetime
        ).toInstant(),
        placeInfo = placeId?.let {
            PlaceInfo(
                placeId = it,
                facilityName = placeName,
                lat = latitude,
                lng = longitude,
                address = address,
                tel = tel,
                businessHour = businessHour,
                facilityUrl = facilityUrl,
                isBookmark = isBookmark == "1"
            )
        },
        displayName = placeName ?: ""
    )
}


fun OutingMemoDetail.toPlaceSearchResult(): OutingMemoResult {
    // Null when the source has no group info, and a missing count becomes 0.
    val myGroupSaveInfo = this.myGroupSaveInfo?.let {
        MyGroupSaveInfo(
            it.myGroupCount ?: 0
        )
    }
    // Unlike toMemo, title, url, placeId, note and displayName keep their nulls here, and
    // PlaceInfo is always built when memoDetail exists, with an empty placeId when missing and
    // with distance carried over.
    val  memo = memoDetail?.let {
        Memo(
            collectionId = it.collectionId ?: "",
            title = it.title,
            url = it.url,
            imageUrlList = it.imageUrlList?.filterNotNull(),
            placeId = it.placeId,
            note = it.note,
            createDatetime = DateTimeUtil.parseDateTime(
                it.createDatetime
            ).toInstant(),
            updateDatetime = DateTimeUtil.parseDateTime(
                it.updateDatetime
            ).toInstant(),
            placeInfo = PlaceInfo(
                placeId = it.placeId ?: "",
                lat = it.lat,
                lng = it.lng,
                facilityName = it.facilityName,
                address = it.address,
                tel = it.tel,
                businessHour = it.businessHour,
                facilityUrl = it.facilityUrl,
                distance = it.distance
            ),
            displayName = it.facilityName
        )
    }
    // Section "31020" gets MAP_SEARCH and every other section gets NOT_DATA. Plans with neither
    // content info nor tickets are then dropped, and routePlans stays null when the source list is
    // null.
    val routePlans = this.sectionManageInfoList?.map { sectionManageInfo ->
        RoutePlanMapper.toRoutePlan(
            sectionManageInfo,
            if (sectionManageInfo.sectionId == "31020") ListMode.MAP_SEARCH else ListMode.NOT_DATA
        )
    }?.filter { it.velraTiaContentInfo.isNotEmpty() || it.ticketList.isNotEmpty() }
    return OutingMemoResult(
        myGroupSaveInfo = myGroupSaveInfo,
        memo = memo,
        routePlans = routePlans
    )
}
