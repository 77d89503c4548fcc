/*
 * Builds a fixed TimetableUiState for the timetable screen and adds a bulk-removal extension on
 * zp0. createTicketScreenData takes no input and fills every field from literals: one ticket
 * section, one operation notice, a departure list, a banner ad unit id, auto-scroll flags and
 * handlers that do nothing. removeAllElements is independent of it. It removes from its receiver
 * every element also found in a given collection, choosing between scanning the receiver and
 * calling remove per element depending on which side is larger.
 */
package app.ui8

import com.google.android.gms.internal.ads.zp0
import app.departures.DepartureEntry
import app.departures.HeaderState
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import app.route.model.CrowdingLevel
import app.route.model.Information
import app.route.model.RouteSection
import route.SectionManageInfoList
import ticket.TicketAmount
import ticket.UseType
import timetable.TimetableUiState

/**
 * Each call constructs new objects, so results from separate calls share no instances. The ticket
 * section holds two items that both use ticketVariationId 0 and the same attribute ids 0, 1 and 2.
 * Each item is priced at 100 tax included with ticketCount 0, 1 and 2, and only the second item
 * sets noticeList, to an empty list.
 */
fun createTicketScreenData(): TimetableUiState {
    // trainOperationInfo has hasInformation set to true with one notice covering one route
    // section. departureList has 16 entries in ascending time from 12:10 to 16:58, and three of
    // them are marked as crowding predictions. The 14:32 entry has a null crowdBadge, while the
    // rest use the six CrowdingLevel values shown. autoScrollMap has keys 0 to 2 with only 0 true,
    // and both handlers are empty lambdas, so banner and ticket actions have no effect.
    return TimetableUiState(
        headerItem = HeaderState(),
        ticketSection = SectionManageInfoList(
            sectionId = 22,
            sectionTitle = "利用可能",
            ticketItemList = listOf(
                TicketSectionItem(
                    ticketVariationId = 0,
                    ticketAvailableAttributeList = listOf(
                        UseType(0, "大人"),
                        UseType(1, "小学生"),
                        UseType(2, "幼児")
                    ),
                    ticketPriceList = listOf(
                        TicketAmount(
                            personLimitAttribute = 0,
                            ticketCount = 0,
                            priceTaxIn = 100
                        ),
                        TicketAmount(
                            personLimitAttribute = 1,
                            ticketCount = 1,
                            priceTaxIn = 100
                        ),
                        TicketAmount(
                            personLimitAttribute = 2,
                            ticketCount = 2,
                            priceTaxIn = 100
                        )
                    ),
                    ticketImageUrl = "https://www.assets.example/app-resource/images/ticket/ticket_yokoyama-1day-metoro.png",
                    replaceInfoList = listOf(
                        ReplaceInfo("セット料金", emptyList())
                    )
                ),
                TicketSectionItem(
                    ticketVariationId = 0,
                    ticketAvailableAttributeList = listOf(
                        UseType(0, "大人"),
                        UseType(1, "小学生"),
                        UseType(2, "幼児")
                    ),
                    ticketPriceList = listOf(
                        TicketAmount(
                            personLimitAttribute = 0,
                            ticketCount = 0,
                            priceTaxIn = 100
                        ),
                        TicketAmount(
                            personLimitAttribute = 1,
                            ticketCount = 1,
                            priceTaxIn = 100
                        ),
                        TicketAmount(
                            personLimitAttribute = 2,
                            ticketCount = 2,
                            priceTaxIn = 100
                        )
                    ),
                    ticketImageUrl = "https://www.assets.example/app-resource/images/ticket/ticket_yokoyama-1day-metoro.png",
                    noticeList = emptyList(),
                    replaceInfoList = listOf(
                        ReplaceInfo("セット料金", emptyList())
                    )
                )
            )
        ),

        trainOperationInfo = TrainOperationInfo(
            hasInformation = true,
            information = listOf(
                Information(
                    icon = "3",
                    statusIssue = "列車遅延",
                    statusDate = "2021-09-01T12:00:00+09:00",
                    statusUrlTitle = "linkName",
                    statusDetail = "detail",
                    routeSectionInfo = listOf(
                        RouteSection(
                            fromLine = "From",
                            toLine = "To"
                        )
                    )
                )
            )
        ),
        departureList = listOf(
            DepartureEntry(time = "12:10", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.SEAT_AVAILABLE),
            DepartureEntry(time = "12:34", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = true, crowdBadge = CrowdingLevel.SEAT_OCCUPIED),
            DepartureEntry(time = "12:38", type = "各停", line = "JR中央線総武線各停", destination = "三鷹行", lineColor = "#FAAF18", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.STANDING_RIDE),
            DepartureEntry(time = "13:34", type ="快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.BODIES_IN_CONTACT),
            DepartureEntry(time = "13:44", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.MOVEMENT_DIFFICULT),
            DepartureEntry(time = "13:55", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.BOARDING_DIFFICULT),
            DepartureEntry(time = "14:32", type = "各停", line = "JR中央線総武線各停", destination = "三鷹行", lineColor = "#FAAF18", isCrowdingPrediction = false, crowdBadge = null),
            DepartureEntry(time = "14:34", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.SEAT_OCCUPIED),
            DepartureEntry(time = "14:38", type = "各停", line = "JR中央線総武線各停", destination = "三鷹行", lineColor = "#FAAF18", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.BODIES_IN_CONTACT),
            DepartureEntry(time = "14:40", type = "各停", line = "JR中央線総武線各停", destination = "三鷹行", lineColor = "#FAAF18", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.MOVEMENT_DIFFICULT),
            DepartureEntry(time = "15:14", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.BOARDING_DIFFICULT),
            DepartureEntry(time = "15:28", type = "各停", line = "JR中央線総武線各停", destination = "三鷹行", lineColor = "#FAAF18", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.SEAT_AVAILABLE),
            DepartureEntry(time = "16:34", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = true, crowdBadge = CrowdingLevel.SEAT_OCCUPIED),
            DepartureEntry(time = "16:38", type = "各停", line = "JR中央線総武線各停", destination = "三鷹行", lineColor = "#FAAF18", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.BODIES_IN_CONTACT),
            DepartureEntry(time = "16:44", type = "快速", line = "JR中央線快速", destination = "高尾（東京都）行", lineColor = "#F15A22", isCrowdingPrediction = true, crowdBadge = CrowdingLevel.MOVEMENT_DIFFICULT),
            DepartureEntry(time = "16:58", type = "各停", line = "JR中央線総武線各停", destination = "三鷹行", lineColor = "#FAAF18", isCrowdingPrediction = false, crowdBadge = CrowdingLevel.SEAT_AVAILABLE),
        ),
        bannerAdUnitId = "YOUR_AD_UNIT_ID",
        bannerActionHandler = {},
        ticketActionHandler = {},
        autoScrollMap = mapOf(
            0 to true,
            1 to false,
            2 to false
        ),
    )
}

/**
 * Returns true when at least one element was removed and false otherwise. An empty argument never
 * takes the scanning path, because 0 is not greater than the receiver size, so it folds straight
 * to the initial false without any remove call.
 */
fun <E> zp0<E>.removeAllElements(collection: Collection<E?>): Boolean {
    // For a KeyedCollection argument, its keys are the removal targets rather than the collection
    // itself; any other collection is used as given.
    val newCollection = if (collection is KeyedCollection<*>) collection.keys else collection
    // 削除対象の方が大きい Set なら自身を走査して削除する
    return if (newCollection is Set<*> && newCollection.size > size) {
        // On the scanning path each receiver element costs one membership test on the Set. For
        // example, a receiver of 3 and a Set of 10 need 3 lookups instead of 10 remove calls.
        val iterator = iterator()
        var anyMatches = false
        while (iterator.hasNext()) {
            if (iterator.next() in newCollection) {
                // Removal goes through the same iterator that drives the loop, so the receiver is
                // not changed outside the running iteration.
                iterator.remove()
                // The flag is set on every match, not just the first, and the loop keeps running
                // so that all matching elements are removed.
                anyMatches = true
            }
        }
        anyMatches
    } else {
        // `or` does not short-circuit, so remove is called for every element even after one call
        // has returned true. With argument [a, b] where only a is present, the fold computes false
        // or true, then true or false, ending with true. A duplicate in the argument triggers one
        // more remove call.
        newCollection.fold(initial = false) { accumulator, element -> accumulator or remove(element) }
    }
}
