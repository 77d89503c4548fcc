/*
 * Maps an Article to and from JSON across the 42 keys in fieldNames. H takes each key in turn,
 * passes the key string to the JsonWriter's P0 and then the property value to an adapter's H.
 * Plain strings use c_2.f, and the three nested fields use wrapped MediaInfoAdapter,
 * ServiceInfoAdapter and ImageInfoAdapter. w asks the JsonReader's G0 for an index into fieldNames
 * and stores what the matching adapter's w returns in a nullable local. It builds the Article once
 * G0 gives an index that has no branch. The only shared state is the read-only fieldNames list,
 * which w uses and H does not.
 */
package app.graphql.adapter3

import app.ticket2.Article
import app.ticket2.EventDetailInfo
import app.ticket2.ImageInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BodyList
import app.ticket2.ImageList

/**
 * Holds no mutable state of its own, so the single instance can serve every caller; its behaviour
 * comes from fieldNames and the two overrides.
 */
object ContentDetailAdapter : a_2<Article> {
    /**
     * Key order here is the contract with w, because a key's position is the number of the branch
     * that stores it. For example, "title" at position 9 lands in branch 9, and
     * "referenceSituations" at 41 lands in branch 41. Inserting, removing or reordering a name
     * shifts every later index and stores values in the wrong locals unless the when branches are
     * renumbered to match. H spells its keys as separate literals, so a rename here must be
     * repeated there.
     */
    val fieldNames: List<String> = listOf(
        "sourceName",
        "sourceImageUrl",
        "sourceImageUrlDark",
        "distance",
        "contentsProviderId",
        "contentId",
        "myRouteTag",
        "contentUrl",
        "contentTag",
        "title",
        "bodyList",
        "eventDetailInfo",
        "eventUrl",
        "eventStartDate",
        "eventEndDate",
        "facilityName",
        "facilityUrl",
        "address",
        "lat",
        "lng",
        "geo",
        "updateDate",
        "categoryDisplayFlag",
        "picUrl1",
        "picUrl2",
        "picUrl3",
        "picCopyright1",
        "picCopyright2",
        "picCopyright3",
        "tel",
        "fee",
        "businessHoursText",
        "access",
        "avgBudget",
        "holidayText",
        "subTitle",
        "imageList",
        "adultFee",
        "childFee",
        "parkingInfo",
        "stayTime",
        "referenceSituations"
    )
    /**
     * Writes the 42 keys in the same order as fieldNames, each key followed by its value. Each
     * property is passed as it is, null included, so no key is skipped for a missing value, and
     * what a null becomes is left to the value adapter. Scalar fields all go through c_2.f; only
     * bodyList, eventDetailInfo and imageList use composed adapters.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Article) {
        writer.P0("sourceName")
        c_2.f.H(writer, customScalarAdapters, value.sourceName)
        writer.P0("sourceImageUrl")
        c_2.f.H(writer, customScalarAdapters, value.sourceImageUrl)
        writer.P0("sourceImageUrlDark")
        c_2.f.H(writer, customScalarAdapters, value.sourceImageUrlDark)
        writer.P0("distance")
        c_2.f.H(writer, customScalarAdapters, value.distance)
        writer.P0("contentsProviderId")
        c_2.f.H(writer, customScalarAdapters, value.contentsProviderId)
        writer.P0("contentId")
        c_2.f.H(writer, customScalarAdapters, value.contentId)
        writer.P0("myRouteTag")
        c_2.f.H(writer, customScalarAdapters, value.myRouteTag)
        writer.P0("contentUrl")
        c_2.f.H(writer, customScalarAdapters, value.contentUrl)
        writer.P0("contentTag")
        c_2.f.H(writer, customScalarAdapters, value.contentTag)
        writer.P0("title")
        c_2.f.H(writer, customScalarAdapters, value.title)
        writer.P0("bodyList")
        // bodyList is written through MediaInfoAdapter inside three c_2 wrappers, applied as c,
        // then a, then b. Branch 10 of w reads the field with the same chain, so a change to the
        // chain on one side has to be made on the other.
        c_2.b(c_2.a(c_2.c(MediaInfoAdapter, false))).H(writer, customScalarAdapters, value.bodyList)
        writer.P0("eventDetailInfo")
        // eventDetailInfo holds one EventDetailInfo, not a list. Its chain around
        // ServiceInfoAdapter has no c_2.a layer, unlike the chains for bodyList and imageList, and
        // branch 11 of w repeats this exact chain.
        c_2.b(c_2.c(ServiceInfoAdapter, false))
            .H(writer, customScalarAdapters, value.eventDetailInfo)
        writer.P0("eventUrl")
        c_2.f.H(writer, customScalarAdapters, value.eventUrl)
        writer.P0("eventStartDate")
        c_2.f.H(writer, customScalarAdapters, value.eventStartDate)
        writer.P0("eventEndDate")
        c_2.f.H(writer, customScalarAdapters, value.eventEndDate)
        writer.P0("facilityName")
        c_2.f.H(writer, customScalarAdapters, value.facilityName)
        writer.P0("facilityUrl")
        c_2.f.H(writer, customScalarAdapters, value.facilityUrl)
        writer.P0("address")
        c_2.f.H(writer, customScalarAdapters, value.address)
        writer.P0("lat")
        c_2.f.H(writer, customScalarAdapters, value.lat)
        writer.P0("lng")
        c_2.f.H(writer, customScalarAdapters, value.lng)
        writer.P0("geo")
        c_2.f.H(writer, customScalarAdapters, value.geo)
        writer.P0("updateDate")
        c_2.f.H(writer, customScalarAdapters, value.updateDate)
        writer.P0("categoryDisplayFlag")
        c_2.f.H(writer, customScalarAdapters, value.categoryDisplayFlag)
        writer.P0("picUrl1")
        c_2.f.H(writer, customScalarAdapters, value.picUrl1)
        writer.P0("picUrl2")
        c_2.f.H(writer, customScalarAdapters, value.picUrl2)
        writer.P0("picUrl3")
        c_2.f.H(writer, customScalarAdapters, value.picUrl3)
        writer.P0("picCopyright1")
        c_2.f.H(writer, customScalarAdapters, value.picCopyright1)
        writer.P0("picCopyright2")
        c_2.f.H(writer, customScalarAdapters, value.picCopyright2)
        writer.P0("picCopyright3")
        c_2.f.H(writer, customScalarAdapters, value.picCopyright3)
        writer.P0("tel")
        c_2.f.H(writer, customScalarAdapters, value.tel)
        writer.P0("fee")
        c_2.f.H(writer, customScalarAdapters, value.fee)
        writer.P0("businessHoursText")
        c_2.f.H(writer, customScalarAdapters, value.businessHoursText)
        writer.P0("access")
        c_2.f.H(writer, customScalarAdapters, value.access)
        writer.P0("avgBudget")
        c_2.f.H(writer, customScalarAdapters, value.avgBudget)
        writer.P0("holidayText")
        c_2.f.H(writer, customScalarAdapters, value.holidayText)
        writer.P0("subTitle")
        c_2.f.H(writer, customScalarAdapters, value.subTitle)
        writer.P0("imageList")
        // imageList has the same wrapper shape as bodyList but with ImageInfoAdapter. It is read
        // at branch 36, its position in fieldNames, into a List<ImageList>.
        c_2.b(c_2.a(c_2.c(ImageInfoAdapter, false))).H(writer, customScalarAdapters, value.imageList)
        writer.P0("adultFee")
        c_2.f.H(writer, customScalarAdapters, value.adultFee)
        writer.P0("childFee")
        c_2.f.H(writer, customScalarAdapters, value.childFee)
        writer.P0("parkingInfo")
        c_2.f.H(writer, customScalarAdapters, value.parkingInfo)
        writer.P0("stayTime")
        c_2.f.H(writer, customScalarAdapters, value.stayTime)
        // referenceSituations is the last key written and the last name in fieldNames, at position
        // 41, which is also the highest branch number in w.
        writer.P0("referenceSituations")
        c_2.f.H(writer, customScalarAdapters, value.referenceSituations)
    }

    /**
     * Starts all 42 locals at null and overwrites one only when G0 yields its index. A key absent
     * from the input therefore reaches the Article as null, and nothing here checks for required
     * fields. Because each branch is a plain assignment, if the same index comes up twice the
     * later value replaces the earlier one. The method returns only from the else branch, so an
     * exception from G0 or a value adapter leaves it with no Article.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article {
        var sourceName: String? = null
        var sourceImageUrl: String? = null
        var sourceImageUrlDark: String? = null
        var distance: String? = null
        var contentsProviderId: String? = null
        var contentId: String? = null
        var myRouteTag: String? = null
        var contentUrl: String? = null
        var contentTag: String? = null
        var title: String? = null
        // The element type BodyList is what the chain around MediaInfoAdapter in branch 10 has to
        // produce for that assignment to compile.
        var bodyList: List<BodyList>? = null
        var eventDetailInfo: EventDetailInfo? = null
        var eventUrl: String? = null
        var eventStartDate: String? = null
        var eventEndDate: String? = null
        var facilityName: String? = null
        var facilityUrl: String? = null
        var address: String? = null
        var lat: String? = null
        var lng: String? = null
        var geo: String? = null
        var updateDate: String? = null
        var categoryDisplayFlag: String? = null
        var picUrl1: String? = null
        var picUrl2: String? = null
        var picUrl3: String? = null
        var picCopyright1: String? = null
        var picCopyright2: String? = null
        var picCopyright3: String? = null
        var tel: String? = null
        var fee: String? = null
        var businessHoursText: String? = null
        var access: String? = null
        var avgBudget: String? = null
        var holidayText: String? = null
        var subTitle: String? = null
        var imageList: List<ImageList>? = null
        var adultFee: String? = null
        var childFee: String? = null
        var parkingInfo: String? = null
        var stayTime: String? = null
        var referenceSituations: String? = null
        // Reads fields by their index in fieldNames until no known name is left
        while (true) {
            // G0 receives the whole fieldNames list, and its result picks the branch by position:
            // a result of 11 stores eventDetailInfo, and 36 stores imageList. Every result outside
            // 0 to 41 goes to else, which is the only exit from the loop.
            when (reader.G0(fieldNames)) {
                0 -> sourceName = c_2.f.w(reader, customScalarAdapters)
                1 -> sourceImageUrl = c_2.f.w(reader, customScalarAdapters)
                2 -> sourceImageUrlDark = c_2.f.w(reader, customScalarAdapters)
                3 -> distance = c_2.f.w(reader, customScalarAdapters)
                4 -> contentsProviderId = c_2.f.w(reader, customScalarAdapters)
                5 -> contentId = c_2.f.w(reader, customScalarAdapters)
                6 -> myRouteTag = c_2.f.w(reader, customScalarAdapters)
                7 -> contentUrl = c_2.f.w(reader, customScalarAdapters)
                8 -> contentTag = c_2.f.w(reader, customScalarAdapters)
                9 -> title = c_2.f.w(reader, customScalarAdapters)
                10 -> bodyList = c_2.b(c_2.a(c_2.c(MediaInfoAdapter, false))).w(reader, customScalarAdapters)
                11 -> eventDetailInfo =
                    c_2.b(c_2.c(ServiceInfoAdapter, false)).w(reader, customScalarAdapters)
                12 -> eventUrl = c_2.f.w(reader, customScalarAdapters)
                13 -> eventStartDate = c_2.f.w(reader, customScalarAdapters)
                14 -> eventEndDate = c_2.f.w(reader, customScalarAdapters)
                15 -> facilityName = c_2.f.w(reader, customScalarAdapters)
                16 -> facilityUrl = c_2.f.w(reader, customScalarAdapters)
                17 -> address = c_2.f.w(reader, customScalarAdapters)
                18 -> lat = c_2.f.w(reader, customScalarAdapters)
                19 -> lng = c_2.f.w(reader, customScalarAdapters)
                20 -> geo = c_2.f.w(reader, customScalarAdapters)
                21 -> updateDate = c_2.f.w(reader, customScalarAdapters)
                22 -> categoryDisplayFlag = c_2.f.w(reader, customScalarAdapters)
                23 -> picUrl1 = c_2.f.w(reader, customScalarAdapters)
                24 -> picUrl2 = c_2.f.w(reader, customScalarAdapters)
                25 -> picUrl3 = c_2.f.w(reader, customScalarAdapters)
                26 -> picCopyright1 = c_2.f.w(reader, customScalarAdapters)
                27 -> picCopyright2 = c_2.f.w(reader, customScalarAdapters)
                28 -> picCopyright3 = c_2.f.w(reader, customScalarAdapters)
                29 -> tel = c_2.f.w(reader, customScalarAdapters)
                30 -> fee = c_2.f.w(reader, customScalarAdapters)
                31 -> businessHoursText = c_2.f.w(reader, customScalarAdapters)
                32 -> access = c_2.f.w(reader, customScalarAdapters)
                33 -> avgBudget = c_2.f.w(reader, customScalarAdapters)
                34 -> holidayText = c_2.f.w(reader, customScalarAdapters)
                35 -> subTitle = c_2.f.w(reader, customScalarAdapters)
                36 -> imageList = c_2.b(c_2.a(c_2.c(ImageInfoAdapter, false))).w(reader, customScalarAdapters)
                37 -> adultFee = c_2.f.w(reader, customScalarAdapters)
                38 -> childFee = c_2.f.w(reader, customScalarAdapters)
                39 -> parkingInfo = c_2.f.w(reader, customScalarAdapters)
                40 -> stayTime = c_2.f.w(reader, customScalarAdapters)
                // Branch 41 is the last one, matching the 42 names. If a 43rd name were appended
                // to fieldNames without a branch of its own, index 42 would fall into else, and w
                // would return at that key and leave the rest of the object unread.
                41 -> referenceSituations = c_2.f.w(reader, customScalarAdapters)
                else -> return Article(
                    sourceName = sourceName,
                    sourceImageUrl = sourceImageUrl,
                    sourceImageUrlDark = sourceImageUrlDark,
                    distance = distance,
                    contentsProviderId = contentsProviderId,
                    contentId = contentId,
                    myRouteTag = myRouteTag,
                    contentUrl = contentUrl,
                    contentTag = contentTag,
                    title = title,
                    bodyList = bodyList,
                    eventDetailInfo = eventDetailInfo,
                    eventUrl = eventUrl,
                    eventStartDate = eventStartDate,
                    eventEndDate = eventEndDate,
                    facilityName = facilityName,
                    facilityUrl = facilityUrl,
                    address = address,
                    lat = lat,
                    lng = lng,
                    geo = geo,
                    updateDate = updateDate,
                    categoryDisplayFlag = categoryDisplayFlag,
                    picUrl1 = picUrl1,
                    picUrl2 = picUrl2,
                    picUrl3 = picUrl3,
                    picCopyright1 = picCopyright1,
                    picCopyright2 = picCopyright2,
                    picCopyright3 = picCopyright3,
                    tel = tel,
                    fee = fee,
                    businessHoursText = businessHoursText,
                    access = access,
                    avgBudget = avgBudget,
                    holidayText = holidayText,
                    subTitle = subTitle,
                    imageList = imageList,
                    adultFee = adultFee,
                    childFee = childFee,
                    parkingInfo = parkingInfo,
                    stayTime = stayTime,
                    referenceSituations = referenceSituations
                )
            }
        }
    }
}
