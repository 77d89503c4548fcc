/*
 * Builds the Benefit top screen state for one product type, either reusing the caller's tab data
 * or fetching ticket sections from TicketRepository when reuse is not allowed. An optional area
 * code may then override the selected area. If the result differs from the area stored in the tab
 * data, the items are reloaded for it through a type-specific repository call. The sections then
 * get AdMob data for the new area and, outside Japan, lose layout-pattern sections before
 * everything is packed into ReasonableTopInfo.
 */
package app.benefit

import ads2.AdMobData
import app.benefit.click.LayoutPatterns
import app.handler2.CompositeHandler
import app.modules.OptionalModules
import app.region.Region
import app.region.containsAreaCode
import app.region.findAreaByCode
import app.ticket8.ProductType
import app.ticket8.TicketRepository
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.myroute.shared.api.exception.ApiException
import app.prefs.AppPrefs
import ticket.BenefitCategory as Category
import ticket.TicketNotice

/**
 * Benefit画面のトップ情報をロードするクラス
 *
 * @property ticketRepository チケットリポジトリ
 */
class ReasonableTopInfoLoader(
    private val ticketRepository: TicketRepository,
    convertAreaCodeListUseCase: OptionalModules,
    takeValidAreaCodeUseCase: CompositeHandler,
) {

    /**
     * トップ情報をロードする
     *
     * @param ticketType チケットタイプ
     * @param regionList リージョンリスト
     * @param selectedArea 現在のエリア
     * @param tabData タブ情報
     * @param isLogin ログインフラグ
     * @param areaCode エリアコード
     * @return [ReasonableTopInfo]
     */
    suspend fun loadTopInfo(
        ticketType: ProductType,
        regionList: List<Region>,
        selectedArea: Region.Area?,
        tabData: BenefitContentsTabData,
        isLogin: Boolean,
        areaCode: String?,
    ): ReasonableTopInfo {
        // These start from the caller's values and change only in the fetch and area steps below;
        // the notice and history stay null whenever the fetch is skipped.
        var currentRegionList = regionList
        var currentTabData = tabData
        var area = selectedArea
        var ticketNotice: TicketNotice? = null
        var history: List<Any>? = null

        // 前回のタブデータを再利用できる場合はトップ情報を取得しない
        val canSkip = tabData.isLogin == isLogin
                && regionList.isNotEmpty()
                && tabData.sectionList != null
                && tabData.sectionList.any { section ->
            section.layoutPattern !in LayoutPatterns.layoutPatternIds()
        }
                && tabData.categoryList.isNotEmpty()

        if (!canSkip) {
            // The fetch uses the caller's selected area coordinates, which are null when no area
            // is selected yet.
            val response = ticketRepository.fetchTicketSections(
                displayType = ticketType.value,
                areaLat = selectedArea?.typicalLat,
                areaLng = selectedArea?.typicalLng
            )

            // A missing region list, or a missing default area when the caller gave none, throws
            // ApiException out of this suspend function.
            currentRegionList = response.regionList ?: throw ApiException("regionList is null")
            if (area == null) {
                area = response.defaultArea ?: throw ApiException("defaultArea is null")
            }
            ticketNotice = response.ticketNotice
            // RESERVE reads the reserve history and every other type the general history; null
            // entries are dropped, but a null list stays null.
            history = when (ticketType) {
                ProductType.RESERVE -> response.historyReserveList
                else -> response.historyList
            }?.filterNotNull()

            // TICKET and TEMPO share the ticket list and non-ticket sections; RESERVE and COUPON
            // use their own lists.
            val (itemList, rawSectionList) = when (ticketType) {
                ProductType.TICKET,
                ProductType.TEMPO,
                -> {
                    response.ticketList to response.nonTicketSectionList
                }
                ProductType.RESERVE -> {
                    response.reserveList to response.nonReserveSectionList
                }
                ProductType.COUPON -> {
                    response.couponList to response.nonCouponSectionList
                }
            }

            // The new tab data takes response.defaultArea as its area even when the caller passed
            // one, so the area-change check below compares against that default.
            currentTabData = BenefitContentsTabData(
                itemList = itemList?.filterNotNull() ?: emptyList(),
                isLogin = isLogin,
                selectedArea = response.defaultArea,
                sectionList = rawSectionList,
                categoryList = when (ticketType) {
                    ProductType.RESERVE -> response.subCategoryList
                    else -> response.childCategories
                }
            )
        }

        // 引数のエリアコードが有効ならそのエリアを選択する
        val newArea: Region.Area? = if (areaCode != null) {
            val areaCodeList = OptionalModules.parseLibraryList(areaCode)
            // The parsed codes count only when ProductType.isValid accepts the type value and
            // currentRegionList.containsAreaCode accepts the whole list.
            val validAreaCodeList = if (ProductType.isValid(ticketType.value)
                && currentRegionList.containsAreaCode(areaCodeList)
            ) {
                areaCodeList
            } else null
            // Falls back to area when the category is invalid, any code is missing from
            // currentRegionList, or findAreaByCode finds nothing.
            validAreaCodeList?.let { currentRegionList.findAreaByCode(it) } ?: area
        } else area

        // 選択エリアが変わった場合はアイテムを取り直す
        val currentArea = currentTabData.selectedArea
        // Items are reloaded only when the tab data already holds an area that differs from
        // newArea. For example, tab area A with an area code resolving to B reloads for B's codes;
        // a null tab area never reloads.
        if (currentArea != null && newArea != currentArea) {
            // If newArea is null, the reload runs with an empty code list.
            val codes = newArea?.areaCodeList ?: emptyList()
            val itemList = when (ticketType) {
                ProductType.TICKET -> {
                    // TICKET and TEMPO make the same call with the same count argument and differ
                    // only in category (TICKET versus SHOP); a null result becomes an empty list.
                    ticketRepository.loadRoutesByProfile(
                        codes,
                        Category.TICKET,
                        20
                    ) ?: emptyList()
                }
                ProductType.TEMPO -> {
                    ticketRepository.loadRoutesByProfile(
                        codes,
                        Category.SHOP,
                        20
                    ) ?: emptyList()
                }
                ProductType.RESERVE -> {
                    // RESERVE searches by the new area's coordinates and codes and keeps only the
                    // mobilities of the result.
                    ticketRepository.fetchReservationList(
                        newArea?.typicalLat,
                        newArea?.typicalLng,
                        codes
                    )?.mobilities ?: emptyList()
                }
                ProductType.COUPON -> {
                    ticketRepository.convertShopList(codes)
                }
            }
            // Null items are removed and the tab data now records newArea as its area.
            currentTabData = currentTabData.copy(
                itemList = itemList.filterNotNull(),
                selectedArea = newArea,
            )
        }

        var sectionList = currentTabData.sectionList
        if (sectionList != null) {
            // Without an ad unit on newArea the sections pass through unchanged; with one, each
            // section whose isAdmob is true gets AdMob data for it.
            val adUnitId = newArea?.adUnitId
            if (adUnitId != null) {
                sectionList = sectionList.map {
                    when (it.isAdmob) {
                        true -> it.copy(
                            adMobData = AdMobData(
                                adUnitId = adUnitId
                            )
                        )
                        else -> it
                    }
                }
            }
        }
        var resultTabData = currentTabData.copy(sectionList = sectionList)

        // 日本以外ではレイアウトパターン対象のセクションを除外する
        if (AppPrefs.residenceCountries != ResidenceCountries.JAPAN) {
            // Only sections whose layout pattern is outside layoutPatternIds survive; a null
            // section list stays null.
            resultTabData = resultTabData.copy(
                sectionList = resultTabData.sectionList?.filter { info ->
                    info.layoutPattern !in LayoutPatterns.layoutPatternIds()
                }
            )
        }

        // The result's selectedArea is newArea, which can differ from tabData.selectedArea when no
        // reload happened.
        return ReasonableTopInfo(
            regionList = currentRegionList,
            selectedArea = newArea,
            tabData = resultTabData,
            ticketNotice = ticketNotice,
            newHistory = history,
        )
    }
}
