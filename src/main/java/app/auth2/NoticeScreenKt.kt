/*
 * Builds one fixed BrivoZoUiState from sample values and keeps it in a private top-level value,
 * which is created once when the file's class is first initialised. The ticket-in-use part is a
 * BoxLayoutPolicy with content and a station count of two. The my-station part is a
 * SuccessBrivoZoState that is not refreshing or editing and holds six MyStationCard entries. The
 * notice part wraps a maintenance notice with id -1 and an empty message. Each card's route comes
 * from a fresh ResourceHolder().createRoute call, and five of the six draw their stops from
 * resultListOk, so changing that wrapper changes several cards at once.
 */
package app.auth2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ticket.data2.BoxLayoutPolicy
import app.route.model.BusLocationInfo
import app.route.model.MyStationOperation
import app.gateway.ResourceHolder
import app.gateway.ResultWrapper
import app.mystation.MyStationCard
import app.goout.ui.NoticeBanner
import app.goout.ui.SuccessBrivoZoState
import app.goout.ui.BrivoZoUiState
import app.shared.NoticeUiModel
import brivozo.BrivoZoNoticeModel
import app.ticket.domain.TicketType
import app.ui8.TicketSampleData
import java.time.OffsetDateTime
import util.ParcelUtils

// --- サンプルデータ（ダミーデータ） ---
private val resultListOk = ResultWrapper(23)

/**
 * Each card covers one display case: a plain train, a delayed train that differs only in text,
 * color and time label, a bus (the only card with BusLocationInfo), two past departures 60 and 30
 * minutes before now, an empty stop list, and resultListOk.items without its first entry. The
 * casts throw at initialisation if clearAction is not a MyStationOperation. Because now() is read
 * only once, those departures stay in the past. The last three cards leave out nextRemainingTime.
 * The repeat calls make long labels: ten copies of the nine-character 'Normal電車 ' give 90
 * characters.
 */
private val sampleUiState =
    BrivoZoUiState(
        ticketInUseState =
            BoxLayoutPolicy(
                hasContent = true,
                dummyString = "テストチケット",
                stationCount = 2,
            ),
        myStationState =
            SuccessBrivoZoState(
                selectedType = 0,
                stations =
                    ParcelUtils.toImmutableList(
                        listOf(
                            // 通常電車
                            MyStationCard(
                                detail =
                                    ResourceHolder().createRoute(
                                        remainingTime = "Normal電車 ".repeat(10),
                                        description = "遅延情報なしの電車",
                                        color = "#FF0000",
                                        stationsHolder = resultListOk.items,
                                        busInfo = null,
                                    ),
                                operationInfo = TicketSampleData.createTicketScreenData().operationInfo,
                                nextRemainingTime = "2h 38m",
                            ),
                            // 遅延電車
                            MyStationCard(
                                detail =
                                    ResourceHolder().createRoute(
                                        remainingTime = "Delay電車 ".repeat(5),
                                        description = "遅延情報ありの電車",
                                        color = "#91AB6C",
                                        stationsHolder = resultListOk.items,
                                        busInfo = null,
                                    ),
                                operationInfo = TicketSampleData.createTicketScreenData().operationInfo,
                                nextRemainingTime = "2時間38分",
                            ),
                            MyStationCard(
                                detail =
                                    ResourceHolder().createRoute(
                                        remainingTime = "バス停 ".repeat(10),
                                        description = "バス",
                                        color = "#FF4500",
                                        stationsHolder = resultListOk.items,
                                        busInfo = BusLocationInfo(0, true),
                                    ),
                                operationInfo = null,
                                nextRemainingTime = "2時間38分",
                            ),
                            // 次の電車が無い電車パターン
                            MyStationCard(
                                detail =
                                    ResourceHolder().createRoute(
                                        remainingTime = "no next train ".repeat(10),
                                        description = "次の電車がない電車",
                                        color = "#FF4500",
                                        stationsHolder =
                                            listOf(
                                                (resultListOk.clearAction as MyStationOperation).copy(
                                                    time = OffsetDateTime.now().minusMinutes(60),
                                                    color = "#91AB6C",
                                                ),
                                                (resultListOk.clearAction as MyStationOperation).copy(
                                                    time = OffsetDateTime.now().minusMinutes(30),
                                                    color = "#91AB6C",
                                                ),
                                            ),
                                    ),
                                operationInfo = null,
                            ),
                            // その日の電車が無い電車パターン
                            MyStationCard(
                                detail =
                                    ResourceHolder().createRoute(
                                        remainingTime = "no train in the day ".repeat(10),
                                        description = "その日の電車がない電車",
                                        color = "#FF4500",
                                        stationsHolder = listOf(),
                                    ),
                                operationInfo = null,
                            ),
                            // 次の次の電車が無い電車パターン
                            MyStationCard(
                                detail =
                                    ResourceHolder().createRoute(
                                        remainingTime = "next next not > ".repeat(10),
                                        description = "次の次の電車がない電車",
                                        color = "#FF4500",
                                        stationsHolder = resultListOk.items.drop(1),
                                    ),
                                operationInfo = null,
                            ),
                        ),
                    ),
                isRefreshing = false,
                isEditing = false,
                onRefresh = {},
            ),
        noticeModel = BrivoZoNoticeModel(notice = NoticeUiModel(id = -1, type = TicketType.MAINTENANCE, title = "Notice Title", message = "")),
    )
