/*
 * Converts station-detail data into route models: train operation notices, ticket sections and a
 * timetable split by day type. toTimetable builds the whole MyStationDetail. It hands each hour
 * block to toTrainStop and each replaceable text to toReplaceInfo. A missing nested object stays
 * null. Inside the ticket lists, null entries are kept as null in the same position rather than
 * dropped, so each list keeps the length and order of its source.
 */
package app.mapper

import app.banner.TransportType
import app.route.model.CrowdingLevel
import app.route.model.DayType
import app.route.model.Information
import app.route.model.MyStationDetail
import app.route.model.OperationHourMap
import app.route.model.RouteSection
import app.route.model.SectionManageInfoList
import app.route.model.TimetableInfo
import app.route.model.Timetable
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import stationdata.MyStationDetailData
import stationdata.OperationHourData
import ticket.Company2
import ticket.PurchaseButton
import ticket.ReplaceItem2
import ticket.TicketAmount2
import ticket.TicketDetailAmount
import ticket.UseType2

/**
 * Information lines and their route sections are mapped one to one in their original order. Ticket
 * sections are filtered only after each one is fully mapped, so the filter tests the mapped
 * ticketList, which has the same length as the source list.
 */
fun MyStationDetailData.toTimetable(): MyStationDetail {
        // In timetableInfo, dayType is found by comparing enum names exactly, so a source type
        // named the same as a DayType entry maps to it. A transport type that findByCode reports
        // as UNKNOWN becomes null. A null type therefore means either that no trsType was given or
        // that its code was not recognised. The weekday, Saturday and holiday operation lists each
        // go through toTrainStop separately.
        return MyStationDetail(
        trainOperationInfo = trainOperationInfo?.let {
            // The delay judgment and id are copied as they are; only the information lines are
            // rebuilt into route models.
            TrainOperationInfo(
                id = it.id,
                delayJudgment = it.delayJudgment,
                information = it.information.map { displayLine ->
                    Information(
                        conditionId = displayLine.conditionId,
                        condition = displayLine.condition,
                        date = displayLine.date,
                        linkName = displayLine.linkName,
                        detail = displayLine.detail,
                        sections = displayLine.sections.map { section ->
                            RouteSection(
                                from = section.from,
                                to = section.to
                            )
                        }
                    )
                }
            )
        },
        sectionManageInfoList = sectionManageInfoList.map { section ->
            SectionManageInfoList(
                layoutPattern = section.layoutPattern,
                sectionName = section.sectionName,
                ticketList = section.ticketList.map {ticket->
                    TicketSectionItem(
                        cd = ticket.cd,
                        name = ticket.name,
                        category = ticket.category ,
                        purchaseButton = ticket.purchaseButton?.let {
                            PurchaseButton(
                                text = it.text,
                                enable = it.enable
                            )
                        } ,
                        company = ticket.company?.let {
                            Company2(
                                cd = it.cd,
                                name = it.name,
                                nickname = it.nickname
                            )
                        },
                        useType = ticket.useType.map { type->
                            type?.let {
                                // A null useType entry stays null in the mapped list, so positions
                                // line up with the source.
                                UseType2(
                                    cd = type.cd,
                                    name = type.name
                                )
                            }
                        },
                        amount = ticket.amount.map {amount->
                            amount?.let{
                                // Field names change here: ticketKindCd becomes kindCd and price
                                // becomes amount.
                                TicketAmount2(
                                    id = amount.id,
                                    kindCd = amount.ticketKindCd,
                                    amount = amount.price
                                )
                            }
                        },
                        imageUrl = ticket.imageUrl,
                        benefitsText = ticket.benefitsText.map { txt->
                            txt?.toReplaceInfo()
                        },
                        overview = ticket.overview.map { overview ->
                            overview?.toReplaceInfo()
                        },
                        benefitsDetail = ticket.benefitsDetail.map { detail ->
                            detail?.toReplaceInfo()
                        },
                        ticketPrice = ticket.ticketPrice.map { detail ->
                            detail?.let {
                                // Price rows keep their ticketPriceId, and a null row stays null
                                // in place.
                                TicketDetailAmount(
                                    ticketCode = it.ticketCode,
                                    name =  it.name,
                                    price =   it.price,
                                    ticketPriceId =  it.ticketPriceId
                                )
                            }
                        },
                        expireDate = ticket.expireDate,
                        benefits = ticket.benefits.map { detail ->
                            detail?.toReplaceInfo()
                        },
                        availableArea = ticket.availableArea?.toReplaceInfo(),
                        serviceDetail = ticket.serviceDetail?.toReplaceInfo(),
                        type = ticket.type,
                        typeDetail = ticket.typeDetail,
                        notice = ticket.notice.map {
                            // Notices use the same conversion as the other replaceable texts, with
                            // null entries kept.
                            it?.toReplaceInfo()
                        },
                        isTopSection = ticket.isTopSection,
                        amountDescription = ticket.amountDescription
                        )
                }
            )
        // Sections without tickets are dropped
        }.filter { it.ticketList.isNotEmpty() },
        timetableInfo = timetableInfo?.let { trainInfo->
            TimetableInfo(
                id = trainInfo.nodeId,
                nodeName = trainInfo.nodeName,
                linkId = trainInfo.linkId,
                linkName = trainInfo.linkName,
                color = trainInfo.color,
                // Unknown date types fall back to weekdays
                dayType = DayType.entries.find {it.name == trainInfo.targetDateType.name } ?: DayType.WEEKDAYS,
                iconFileName = trainInfo.linkIconFileName,
                busLocation = trainInfo.busLocation,
                type = trainInfo.trsType?.let {info->
                    TransportType.findByCode(info.code).takeIf { it != TransportType.UNKNOWN }
                },
                operations = trainInfo.operations.map { trainInfo->
                    trainInfo.toTrainStop()
                },
                operationsSaturday = trainInfo.operationsSaturday.map { trainInfo->
                    trainInfo.toTrainStop()
                },
                operationsHoliday = trainInfo.operationsHoliday.map { trainInfo->
                    trainInfo.toTrainStop()
                }
            )
        }
    )
}
/**
 * Builds one hour of the timetable by copying each entry's fields. The congestion level is
 * resolved by finding the CrowdingLevel whose level equals the source value. If the source has no
 * level, or its value matches no entry, congestionLevel is null, so an unrecognised crowding value
 * is hidden rather than rejected.
 */
fun OperationHourData.toTrainStop(): OperationHourMap {
    return OperationHourMap(
        hour = hour,
        timetables = timetables.map {
            Timetable(
                operationId = it.operationId,
                time = it.time,
                type = it.type,
                trsName = it.trsName,
                name = it.name,
                color = it.color,
                platformName = it.platformName,
                isDeparture = it.isDeparture,
                congestionLevel = it.congestionLevel?.let { level ->
                    CrowdingLevel.entries.find { it.level == level.value }
                }
            )
        }
    )
}
/**
 * Copies the text and rebuilds each replacement item with its link, url, dialog, bold and colour
 * settings. A null item stays null, so item positions in replaceList match the source. Ticket
 * benefits, overviews, details, areas, service details and notices all use this conversion.
 */
fun app.model3.ReplaceInfo2.toReplaceInfo(): ReplaceInfo {
    return ReplaceInfo(
        text = this.text,
        replaceList = this.replaceList.map {
            it?.let {
                ReplaceItem2(
                    link = it.link,
                    url = it.url,
                    dialog = it.dialog,
                    bold = it.bold,
                    textColor = it.textColor,
                    backgroundColor = it.backgroundColor
                )
            }
        }
    )
}
