/*
 * Serves one page of top-screen sections to a paging list. On the first page it returns the local
 * cache if one exists; otherwise it fetches the page from the repository, drops sections with
 * nothing to show, and gives layout-04 sections the first left and right official ad plus the
 * current location. Page 1 from the server is saved back to the cache. The optional callback
 * learns whether the data came from the cache and gets the filtered response. Ad JSON is read from
 * remote config under a key chosen by device language.
 */
package app.official

import app.banner.SectionManageInfoList
import app.benefit.click.LayoutPattern
import app.content.AssetIcons
import app.core2.resolveLanguage
import app.myroute.coroutine.ErrorResult
import app.myroute.coroutine.PageRequest
import app.paging.PagingUseCase
import app.paging.ResultResponse
import app.myroute.coroutine.SuccessResult
import app.ticket.ui.LambdaDispatcher
import com.google.gson.JsonSyntaxException
import zallato.`fun`.myroute.data.entity.ad.OfficialAdJsonModel
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import remoteconfig.RemoteConfigRepository
import repository.LocationRepository
import app.ticket8.RouteRepository
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class FetchTopOfficialAdUseCase(
    private val bffRepository: RouteRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val locationRepository: LocationRepository,
    private val callback: LambdaDispatcher?,
) : PagingUseCase<List<SectionManageInfoList>>() {

    /**
     * Cancellation and action-required exceptions are rethrown to the caller; any other exception
     * is printed and returned as an ErrorResult.
     */
    override suspend operator fun invoke(pageRequest: PageRequest): ResultResponse<List<SectionManageInfoList>> {
        return try {
            if (pageRequest.pageNo == null) {
                // first page. check in cache first.
                val cacheResponse = bffRepository.getLocalCache()
                if (cacheResponse != null) {
                    callback?.invoke(
                        this@FetchTopOfficialAdUseCase,
                        true,
                        null,
                    )
                    // A null nextPageNo ends paging, so a cache hit yields only the cached page.
                    return SuccessResult(
                        nextPageNo = null,
                        data = cacheResponse,
                    )
                }
            }

            // cache not found. fetch from server instead.
            val pageNo = pageRequest.pageNo ?: 1
            // A null page number means the first page, which is requested as page 1.
            val result = bffRepository.getBffOutingInfoTop(
                pageNo = pageNo,
                pageSize = pageRequest.pageSize,
            )
            // A section is kept if any of its content lists is non-empty, it is an Admob or
            // walk-through slot, it has a non-empty selected feature, or it uses layout 91
            // whatever its content.
            val filterData = result.sectionManageInfoList.filter { list ->

                val isPublic = list.velraTiaContentInfo.isNotEmpty() ||
                        list.channels.isNotEmpty() ||
                        list.ticketList.isNotEmpty() ||
                        list.mobilities.isNotEmpty() ||
                        list.isAdmob ||
                        list.isWalkThrough

                val temp = isPublic || list.selectedFeatureInfo?.selectedFeature?.isNotEmpty() == true ||
                        list.campaignList.isNotEmpty() ||
                        list.nearMissAndShelterInfoList.isNotEmpty()
                val index91 = list.layoutPattern == LayoutPattern.LayoutPattern91.code()

                temp || index91
            }.map {
                if (it.layoutPattern == LayoutPattern.LayoutPattern04.code()) {
                    // This is called once per layout-04 section, so each such section reads and
                    // parses the config separately.
                    val officialAdJson = fetchOfficialAdJson()
                    val firstAdLeft = officialAdJson?.officialAd?.odekakeTopFeatureAds?.leftAds?.firstOrNull()
                    val firstAdRight = officialAdJson?.officialAd?.odekakeTopFeatureAds?.rightAds?.firstOrNull()

                    it.copy(
                        leftAd = firstAdLeft,
                        rightAd = firstAdRight,
                        latLng = locationRepository.locationFlow.state.value
                    )
                } else
                    it
            }

            // Only page 1 refreshes the cache, matching the cache read done when the page number
            // is null.
            if (pageNo == 1) {
                bffRepository.saveList(filterData)
            }

            // Passing false marks server data; the response keeps its paging fields but carries
            // the filtered section list.
            callback?.invoke(this@FetchTopOfficialAdUseCase, false, result.copy(sectionManageInfoList = filterData))
            SuccessResult(nextPageNo = result.nextPageNo, data = filterData)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorResult(e)
        }
    }

    /**
     * Returns null when the config string is empty or is not valid JSON, which leaves both ads
     * null.
     */
    suspend fun fetchOfficialAdJson(): OfficialAdJsonModel? {
        val languageCode = resolveLanguage(Locale.getDefault())
        // Any other language, such as "fr", falls back to the English key.
        val key = when (languageCode) {
            "ja" -> "official_ad_ja"
            "zh_TW" -> "official_ad_zh_tw"
            "ko" -> "official_ad_ko"
            else -> "official_ad_en"
        }
        val rawJson = remoteConfigRepository.getString2(key).takeIf { it.isNotEmpty() } ?: return null
        return try {
            AssetIcons.getInstance()
                .fromJson(OfficialAdJsonModel::class.java, rawJson)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
