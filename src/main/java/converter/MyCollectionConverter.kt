package converter

import app.mycollection.graphql.MyCollection
import util.DateTimeUtil
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * One memo of the collection query as the app's memo, read as MemoSource.toMemo reads its source:
 * images in order with nulls dropped, a place only when placeId is set, favourite for the string "1".
 */
fun MyCollection.asMemo(): Memo = Memo(
    id = collectionId ?: "",
    title = title,
    url = url,
    imageLinks = listOfNotNull(image1, image2, image3, image4, image5),
    spotId = placeId,
    notes = note,
    createdTime = DateTimeUtil.parseDateTime(createDatetime).toInstant(),
    updatedTime = DateTimeUtil.parseDateTime(updateDatetime).toInstant(),
    place = placeId?.let {
        PlaceInfo(
            placeId = it,
            name = facilityName,
            lat = lat,
            lng = lng,
            address = address,
            tel = tel,
            businessHour = businessHour,
            facilityUrl = facilityUrl,
            favoriteFlg = favoriteFlg == "1"
        )
    },
    facilityName = facilityName
)
