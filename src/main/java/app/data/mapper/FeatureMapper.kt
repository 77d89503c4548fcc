/*
 * Maps feature API responses into screen models. toFeatureDetail builds a spot list or a summary
 * list for one feature, sharing one FeatureInfo and one header item made from the request fields.
 * toFeatureList turns each listed feature into a SpotTicketListItem whose children come from its
 * summaries or, failing that, its spots. Response flags arrive as strings and are compared
 * literally.
 */
package app.data.mapper

import app.feature.ChildListItem
import app.feature.DetailDescription
import app.feature.FeatureDetail
import app.feature.FeatureInfo
import app.feature.FeatureKind
import app.feature.FeatureSpotItem
import app.feature.FeatureSpotList
import app.feature.FeatureSummaryItem
import app.feature.FeatureSummaryList
import app.feature.SpotTicketListItem
import app.feature.WebDescription
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureAllResponse
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureDetailResponse

fun GetFeatureDetailResponse.toFeatureDetail(): FeatureDetail? {
    val featureInfo =
        FeatureInfo(
            featureId = reqFeatureId,
            title = reqFeatureName,
        )
    val featureHeader =
        FeatureSummaryItem(
            featureSummaryId = reqSummaryId,
            title = reqSummaryTitle,
            name = reqFeatureName,
            imageUrl = null,
            summaryType = null,
            summaryDescriptionInfo = null,
        )
    // displayFormat "2" selects the grid (recommended) layout for both list kinds; any other
    // value, including null, gives false.
    val useGridLayout = (displayFormat == "2")
    // dataType "0" yields a FeatureSpotList and "1" a FeatureSummaryList; any other value, or
    // null, makes the whole result null. A null list under a known type still gives a model with
    // no items.
    return when (dataType) {
        "0" -> evSpotList?.map {
            FeatureSpotItem(
                velraTiaId = it.id,
                title = it.title?.replace("\\n", "\n"),
                lat = it.lat,
                lng = it.lng,
                distance = it.distance,
                tag = it.tag,
                imgUrl = it.imgUrl,
                sourceId = it.sourceId,
                name = it.name?.replace("\\n", "\n"),
                businessTime = it.businessHours?.replace("\\n", "\n"),
            )
        }.orEmpty().let {
            val isSortEnable = "1" == enableSort
            FeatureSpotList(
                featureInfo = featureInfo,
                featureSummaryItem = featureHeader,
                velraTiaInfoList = it,
                recommended = useGridLayout,
                isLocationBased = isSortEnable,
            )
        }

        "1" -> summaryList?.map {
            FeatureSummaryItem(
                featureSummaryId = it.id,
                title = it.title,
                name = it.name,
                imageUrl = it.imgUrl,
                summaryType = it.type?.let { featureKind ->
                    try {
                        // The numeric type indexes FeatureKind by declaration order, so "1" gives
                        // entries[1]; a non-numeric or out-of-range value throws, and the catch
                        // below leaves summaryType null.
                        FeatureKind.entries[featureKind.toInt()]
                    } catch (e: Exception) {
                        null
                    }
                },
                summaryDescriptionInfo = when (it.type?.toIntOrNull()) {
                    // Type 1 links to a web page and type 2 to a detail screen keyed by provider
                    // and id; missing fields become empty strings rather than dropping the
                    // description.
                    1 -> WebDescription(it.descUrl ?: "")
                    2 -> DetailDescription(
                        it.descContentsProviderId ?: "",
                        it.descId ?: ""
                    )

                    else -> null
                },
            )
        }.orEmpty().let {
            FeatureSummaryList(
                featureInfo = featureInfo,
                featureSummaryItem = featureHeader,
                featureSummaryInfoList = it,
                recommended = useGridLayout,
            )
        }

        else -> null
    }
}

fun List<GetFeatureAllResponse.Feature>?.toFeatureList(): List<SpotTicketListItem> {
    // A null receiver yields an empty list, so callers can pass the nullable response field
    // directly.
    val featureList = this ?: return emptyList()

    // Children come from summaryList whenever it is present, even if empty; evSpotList is read
    // only when summaryList is null, and if both are null the item has no children.
    return featureList.map { featureListSummary ->
        val childList: List<ChildListItem> = featureListSummary.summaryList?.map { featureSummary ->
            ChildListItem(
                id = featureSummary.descId ?: "",
                type = featureSummary.descContentsProviderId ?: "",
                title = featureSummary.title ?: "",
                imgUrl = featureSummary.imgUrl ?: "",
                tag = null,
                plice = null,
                isFree = false,
                categoryName = featureSummary.name ?: "",
                isArrowIcon = false,
                maxLine = 2,
                descUrl = featureSummary.descUrl,
                destination = when (featureSummary.type) {
                    "0" -> ChildListItem.Destination.DestinationOne
                    "2" -> ChildListItem.Destination.DestinationTwo
                    else -> ChildListItem.Destination.DestinationThree
                }
            ).run {
                // For summary type "0", id is replaced by the parent feature id and type by the
                // summary's own id, overriding the desc-based values set above.
                when (featureSummary.type) {
                    "0" -> this.copy(
                        id = featureListSummary.id,
                        type = featureSummary.id
                    )

                    else -> this
                }
            }
        } ?: featureListSummary.evSpotList?.map { evSpotListItem ->
            ChildListItem(
                id = evSpotListItem.id ?: "",
                type = evSpotListItem.sourceId ?: "",
                title = evSpotListItem.title ?: "",
                imgUrl = evSpotListItem.imgUrl ?: "",
                tag = evSpotListItem.tag,
                plice = null,
                isFree = false,
                categoryName = evSpotListItem.name ?: "",
                isArrowIcon = false,
                maxLine = 2,
                descUrl = null,
                destination = ChildListItem.Destination.DestinationTwo
            )
        }.orEmpty()

        // moreData is true only for the string "1"; a missing id or name becomes an empty string.
        SpotTicketListItem(
            id = featureListSummary.id ?: "",
            childItem = childList,
            name = featureListSummary.name ?: "",
            moreData = featureListSummary.moreData == "1"
        )
    }
}
