/*
 * Turns a numeric case into one emission on VelraTiaViewModel: it clears the loading state, clears
 * the spot list, or builds a SpotArticle from the current event content info and emits it as the
 * selected spot. The mapping treats the content as local data the user has not visited, with no
 * spot, saved info or recommendations.
 */
package app.contents.viewmodel

import app.model.Article
import app.model.Header
import app.model.ImageItem
import app.model.ImageList
import app.model.SpotArticle
import app.model.SpotEventInfo
import app.model.TextItem

/**
 * イベントスポット画面の処理
 * @property viewModel VelraTiaViewModel
 * @property caseIndex Int caseIndex
 */
class VelraTiaLambda(
    private val viewModel: VelraTiaViewModel,
    private val caseIndex: Int,
) {
    /**
     * Suspending because each branch emits through a suspending emit, so callers must run it in a
     * coroutine.
     */
    suspend operator fun invoke() {
        // Any caseIndex other than 0, 1 or 2 emits nothing.
        when (caseIndex) {
            // Cases 0 and 2 both emit null, to loadingState and spotList respectively.
            0 -> viewModel.loadingState.emit(null)
            2 -> viewModel.spotList.emit(null)
            // Both isFavorite flags are true only when favoriteFlg is exactly "1". facilityName
            // fills the header's facility, the event name and velraTiaName; ticketUrl fills both
            // eventUrl fields; address fills the header address and eventSite. bodyText is copied
            // as it is, possibly null, while body holds one TextItem or none, and myRouteTag is
            // reduced to its tag values, empty when absent.
            1 -> {
                // Nothing is emitted while the content info is null. Missing text fields become
                // "", the rating is "0.0" and 0. picList is empty when picUrl1 is null, but
                // imageList always holds one entry. eventDate is "start ~ end" only when both
                // dates are non-empty, otherwise "".
                viewModel.velraTiaContentInfo.velraTiaContentInfo?.also { result ->
                    viewModel.selectedSpot.emit(
                        SpotArticle(
                            isRemoteData = false,
                            isFavorite = result.favoriteFlg == "1",
                            isWentSpot = false,
                            article = Article(
                                header = Header(
                                    title = result.title ?: "",
                                    updateDate = result.updateDatetime ?: "",
                                    sourceUrl = result.sourceImageUrl ?: "",
                                    sourceName = result.sourceName ?: "",
                                    contentUrl = result.url ?: "",
                                    facilityName = result.facilityName ?: "",
                                    address = result.address ?: "",
                                    rating = "0.0",
                                    ratingFloat = 0.0f,
                                    eventUrl = result.ticketUrl ?: ""
                                ),
                                picList = listOfNotNull(result.picUrl1).map(::ImageItem),
                                imageList = listOf(ImageList(result.picUrl1, null)),
                                body = listOfNotNull(result.bodyText).map(::TextItem),
                                bodyText = result.bodyText,
                                title = result.title ?: "",
                                spot = null,
                                sourceName = result.sourceName ?: "",
                                myRouteTag = result.myRouteTag?.map { it.tag } ?: emptyList(),
                                contentId = result.contentId ?: "",
                                contentsProviderId = result.contentsProviderId ?: "",
                                spotEventInfo = SpotEventInfo(
                                    eventName = result.facilityName ?: "",
                                    eventDate = if (result.eventStartDate.isNullOrEmpty() || result.eventEndDate.isNullOrEmpty()) "" else "${result.eventStartDate} ~ ${result.eventEndDate}",
                                    eventCharge = "",
                                    eventSite = result.address ?: "",
                                    velraTiaName = result.facilityName ?: "",
                                    eventUrl = result.ticketUrl ?: "",
                                    targetAge = ""
                                ),
                                isFavorite = result.favoriteFlg == "1"
                            ),
                            saveInfo = null,
                            recommends = null
                        )
                    )
                }
            }
        }
    }
}
