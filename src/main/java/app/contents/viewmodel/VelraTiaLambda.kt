package app.contents.viewmodel

import app.model.Article
import app.model.Header
import app.model.ImageList
import app.model.SpotArticle
import app.model.SpotEventInfo

/**
 * イベントスポット画面の処理
 * @property viewModel VelraTiaViewModel
 * @property caseIndex Int caseIndex
 */
class VelraTiaLambda(
    private val viewModel: VelraTiaViewModel,
    private val caseIndex: Int,
) {
    suspend operator fun invoke() {
        // 0 clears the loading state, 2 clears the spot list and 1 builds the selected article.
        // Any other index does nothing.
        when (caseIndex) {
            0 -> viewModel.loadingState.emit(null)
            2 -> viewModel.spotList.emit(null)
            1 -> {
                // Nothing is emitted while the content info is null. Missing text fields become
                // "", distance is "0.0" and the rating is 0. eyeCatchImageUrlList is empty when
                // picUrl1 is null, but imageList always holds one entry. eventHour is "start ~
                // end" only when both dates are non-empty, otherwise "".
                viewModel.velraTiaContentInfo.value?.also { result ->
                    viewModel.selectedSpotState.emit(
                        SpotArticle(
                            article = Article(
                                header = Header(
                                    title = result.title ?: "",
                                    updateDate = result.updateDate ?: "",
                                    contentsType = result.sourceImageUrl ?: "",
                                    sourceName = result.sourceName ?: "",
                                    contentUrl = result.contentUrl ?: "",
                                    province = result.facilityName ?: "",
                                    address = result.address ?: "",
                                    distance = "0.0",
                                    reviewAverage = 0.0f,
                                    eventUrl = result.eventUrl ?: ""
                                ),
                                eyeCatchImageUrlList = listOfNotNull(result.picUrl1),
                                imageList = listOf(ImageList(result.picUrl1, result.picCopyright1)),
                                text = result.bodyText,
                                title = result.title ?: "",
                                sourceName = result.sourceName ?: "",
                                categoryTag = result.myRouteTag ?: emptyList(),
                                contentsId = result.contentId ?: "",
                                contentsProviderId = result.contentsProviderId ?: "",
                                velraTiaInfo = SpotEventInfo(
                                    eventHour = if (result.eventStartDate.isNullOrEmpty() || result.eventEndDate.isNullOrEmpty()) "" else "${result.eventStartDate} ~ ${result.eventEndDate}",
                                    eventName = result.facilityName ?: ""
                                )
                            )
                        )
                    )
                }
            }
        }
    }
}
