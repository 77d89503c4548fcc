/*
 * Turns two REST response shapes with nullable fields into the app's non-null reservation and
 * usage models. Most missing strings become "", a missing description fee becomes "0", and a
 * missing availability flag becomes false. The nested port and cycle-service blocks stay null when
 * the response lacks them rather than being filled with defaults, so callers must still check
 * them. Both mappers build the cycle-service part with the same defaults, so a change to one
 * should be copied to the other.
 */
package app.benefit.mapping

import app.settlement.ReserveStatus
import app.bicycle.BicycleReservedData
import app.bicycle.CycleServiceData
import app.bicycle.DescriptionData
import app.bicycle.StartPortData
import zallato.`fun`.myroute.data.client.rest.response.GetDocomoBSBicycleReservedResponse
import zallato.`fun`.myroute.data.client.rest.response.GetDocomoBSUsageInfosResponse
import os.UsageInfo
import ticket.PortInfo as StartPortInfo

/**
 * Maps the reserved-bicycle response into BicycleReservedData. Top-level strings fall back to "",
 * while startPortInfo and cycleServiceInfo pass through as null when absent.
 */
fun GetDocomoBSBicycleReservedResponse.toBicycleReservation(): BicycleReservedData {
    return BicycleReservedData(
        reserveId = reserveId ?: "",
        bikeId = bikeId ?: "",
        passcode = passcode ?: "",
        passcodeExplain = passcodeExplain ?: "",
        passcodeHelpUrl = passcodeHelpUrl ?: "",
        bikeBizName = bikeBizName ?: "",
        reservedDatetime = reservedDatetime ?: "",
        startPortInfo = startPortInfo?.let {
            // Port strings default to "" and available defaults to false. When available is text,
            // toBoolean() gives true only for "true" in any letter case, so "TRUE" maps to true
            // and "1" or "yes" map to false.
            StartPortData(
                portId = it.portId ?: "",
                name = it.name ?: "",
                lat = it.lat ?: "",
                lng = it.lng ?: "",
                address = it.address ?: "",
                distance = it.distance ?: "",
                openingHours = it.openingHours ?: "",
                url = it.url ?: "",
                available = it.available?.toBoolean() ?: false
            )
        },
        howToUse = howToUse ?: "",
        supportId = supportId ?: "",
        bikeCSAType = bikeCSAType ?: "",
        bikeCSATypeIconURL = bikeCSATypeIconURL ?: "",
        reservationWord = reservationWord ?: "",
        onBoardUnitImgURL = onBoardUnitImgURL ?: "",
        cycleServiceInfo = cycleServiceInfo?.let {
            // The description entries keep their response order. A missing fee becomes "0" rather
            // than "", so a fee always has a numeric-looking value. A missing descriptionInfos
            // list becomes an empty list, not null.
            CycleServiceData(
                mobilityGuideUrl = it.mobilityGuideUrl ?: "",
                descriptionInfos = it.descriptionInfos?.map { description ->
                    DescriptionData(
                        fee = description.fee ?: "0",
                        description = description.description ?: "",
                        unit = description.unit ?: ""
                    )
                } ?: listOf()
            )
        }
    )
}

/**
 * Produces one UsageInfo per entry in the same order, and an empty list gives an empty result.
 * usageFee is copied without a default.
 */
fun GetDocomoBSUsageInfosResponse.toUsageInfos(): List<UsageInfo> {
    // Unlike the other fields, status gets no local default. It is resolved through
    // ReserveStatus.findByValue, so the result for a null or unknown status depends on that
    // lookup.
    return usageInfos.map {
        // The port block here builds StartPortInfo, and the response's url is stored under
        // imageUrl. The reservation mapper's StartPortData keeps the name url, so the same source
        // field reaches two differently named properties.
        UsageInfo(
            type = it.type ?: "",
            status = ReserveStatus.findByValue(it.status),
            reserveId = it.reserveId ?: "",
            paymentStatus = it.paymentStatus ?: "",
            statusExplain = it.statusExplain ?: "",
            bikeId = it.bikeId ?: "",
            bikeCSAType = it.bikeCSAType ?: "",
            bikeCSATypeIconURL = it.bikeCSATypeIconURL ?: "",
            reservationWord = it.reservationWord ?: "",
            onBoardUnitImgURL = it.onBoardUnitImgURL ?: "",
            passcode = it.passcode ?: "",
            passcodeExplain = it.passcodeExplain ?: "",
            passcodeHelpUrl = it.passcodeHelpUrl ?: "",
            bikeBizName = it.bikeBizName ?: "",
            reservedDatetime = it.reservedDatetime ?: "",
            startPortInfo = it.startPortInfo?.let { portInfo ->
                StartPortInfo(
                    portId = portInfo.portId ?: "",
                    name = portInfo.name ?: "",
                    lat = portInfo.lat ?: "",
                    lng = portInfo.lng ?: "",
                    address = portInfo.address ?: "",
                    distance = portInfo.distance ?: "",
                    openingHours = portInfo.openingHours ?: "",
                    imageUrl = portInfo.url ?: "",
                    available = portInfo.available?.toBoolean() ?: false
                )
            },
            howToUse = it.howToUse ?: "",
            usageStartDatetime = it.usageStartDatetime ?: "",
            usageEndDatetime = it.usageEndDatetime ?: "",
            usageFee = it.usageFee,
            thumbnailImgUrl = it.thumbnailImgUrl ?: "",
            supportId = it.supportId ?: "",
            supportGuide = it.supportGuide ?: "",
            entName = it.entName ?: "",
            operatorName = it.operatorName ?: "",
            paymentName = it.paymentName ?: "",
            totalTime = it.totalTime ?: "",
            cycleServiceInfo = it.cycleServiceInfo?.let { cycleServiceInfo ->
                CycleServiceData(
                    mobilityGuideUrl = cycleServiceInfo.mobilityGuideUrl ?: "",
                    descriptionInfos = cycleServiceInfo.descriptionInfos?.map { description ->
                        DescriptionData(
                            fee = description.fee ?: "0",
                            description = description.description ?: "",
                            unit = description.unit ?: ""
                        )
                    } ?: listOf()
                )
            }
        )
    }
}
