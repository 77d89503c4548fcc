/*
 * Provides two Compose screens and a mapper for device-change ticket data. ShowCouponQrGuide draws
 * a centered guide text followed by a link that calls onNavigate. ShowNavigationContent hosts a
 * ScanScreen inside a ContentScreen driven by the given listener. toTicketListModel copies a
 * ReceiveChangeDeviceTicket response into a ReceiveChangeDeviceTicketList, rebuilding each ticket,
 * usage and purchased entry as its UI-layer type. Missing lists and button strings become empty
 * ones.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import app.ui.compose.ContentScreen
import app.ui.compose.ActionListener
import app.ui.compose.ScanScreen
import app.compose.util.clickable
import app.ui8.linkTextColor
import app.ui8.linkTextStyle
import app.ui8.primaryBodyStyle
import app.ui8.toBenefitText
import app.ticket.changedevice.ReceiveChangeDeviceTicketList
import app.ticket3.ReceiveChangeDeviceTicket
import app.galdebex.GaldeBexPurchased
import app.galdebex.CPUsage
import app.ticket.info.ExpireDate
import ticket.TicketHoldInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail

/**
 * Declared on ColumnScope, so it can only be called inside a Column. From top down it lays out
 * 40dp of space, the guide text, a 24dp gap and the link, all centered with 23dp padding on each
 * side.
 */
@Composable
fun ColumnScope.ShowCouponQrGuide(
    onNavigate: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 23.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(id = R.string.coupon_qr_code_guide),
            color = MaterialTheme.colors.onSurface,
            style = primaryBodyStyle(MaterialTheme.typography),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Only this second text reacts to taps, and a tap does nothing but invoke onNavigate.
        Text(
            modifier = Modifier.clickable(onClick = onNavigate),
            text = stringResource(id = R.string.coupon_qr_code_page_to_input_page_button_title),
            color = linkTextColor(MaterialTheme.colors),
            style = linkTextStyle(MaterialTheme.typography),
        )
    }
}

/**
 * listener is handed to ContentScreen and onBack to ScanScreen; this function calls neither of
 * them itself.
 */
@Composable
fun ShowNavigationContent(listener: ActionListener, onBack: () -> Unit) {
    // Black at zero alpha is fully transparent, so the background adds no visible color and the
    // column only centers its content.
    Column(
        modifier = Modifier.background(Color.Black.copy(alpha = 0f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ContentScreen receives the scan screen as its content lambda.
        ContentScreen(listener) {
            ScanScreen(onBack = onBack)
        }
    }
}

/**
 * Each of the three source lists may be null and then maps to an empty list, so the result always
 * holds non-null lists. procCode and message pass through unchanged. Purchased entries copy every
 * field and keep a null purchaseDetails as null.
 */
fun ReceiveChangeDeviceTicket.toTicketListModel(): ReceiveChangeDeviceTicketList {
    // For each ticket, null entries in hold are dropped and a null hold becomes empty. Each
    // benefit text goes through toBenefitText, with null items staying null. purchaseDetails stays
    // null when absent, the three button texts fall back to empty strings, and dummy is always
    // false.
    return ReceiveChangeDeviceTicketList(
        procCode = this.procCode,
        message = this.message,
        changeDeviceTicketList = this.changeDeviceTicketList?.map { ticket ->
            MyTicketInfo(
                cd = ticket.cd,
                name = ticket.name,
                type = ticket.type,
                typeDetail = ticket.typeDetail,
                qrFlg = ticket.qrFlg,
                qrKind = ticket.qrKind,
                companyName = ticket.companyName,
                hold = ticket.hold?.filterNotNull()?.map { hold ->
                    TicketHoldInfo(
                        ticketKindCd = hold.ticketKindCd,
                        num = hold.num,
                        ticketKindName = hold.ticketKindName
                    )
                } ?: emptyList(),
                imageUrl = ticket.imageUrl,
                expireDate = ExpireDate(
                    ticket.expireDate.dates,
                    ticket.expireDate.text,
                    ticket.expireDate.notes,
                    ticket.expireDate.type
                ),
                benefitsText = ticket.benefitsText.map { it?.toBenefitText() },
                ticketKey = ticket.ticketKey.map {
                    // Each ticket key keeps only its saleAndUsageLink and detailNo.
                    MyTicketInfoTicketKey(
                        saleAndUsageLink = it.saleAndUsageLink,
                        detailNo = it.detailNo
                    )
                },
                dummy = false,
                purchaseDetails = ticket.purchaseDetails?.map { detail ->
                    PurchaseDetail(
                        purchaseDate = detail.purchaseDate,
                        status = detail.status,
                        totalAmount = detail.totalAmount,
                        receiptNo = detail.receiptNo,
                        type = detail.type
                    )
                },
                usageButton = ticket.usageButton ?: "",
                ticketDetailButton = ticket.ticketDetailButton ?: "",
                purchaseDetailButton = ticket.purchaseDetailButton ?: ""
            )
        } ?: emptyList(),
        changeDeviceGaldeBexUsagesList = this.changeDeviceGaldeBexUsagesList?.map { usage ->
            CPUsage(
                code = usage.code,
                applicationId = usage.applicationId,
                title = usage.title,
                passengerType = usage.passengerType,
                usagePurpose = usage.usagePurpose,
                validPeriod = usage.validPeriod,
                expireDate = ExpireDate(
                    usage.expireDate.dates,
                    usage.expireDate.text,
                    usage.expireDate.notes,
                    usage.expireDate.type
                ),
                imageUrl = usage.imageUrl,
                isRenewable = usage.isRenewable,
                ticketInfo = MyTicketInfo(
                    cd = usage.code.toIntOrNull() ?: 0,
                    name = usage.title,
                    type = 3,
                    typeDetail = 0,
                    qrFlg = false,
                    qrKind = null,
                    companyName = null,
                    hold = emptyList(),
                    imageUrl = usage.imageUrl,
                    expireDate = ExpireDate(
                        usage.expireDate.dates,
                        usage.expireDate.text,
                        usage.expireDate.notes,
                        usage.expireDate.type
                    ),
                    benefitsText = emptyList(),
                    ticketKey = usage.ticketKey.map {
                        // Each usage also gets a MyTicketInfo built from it. cd is the code parsed
                        // as an Int, or 0 when it does not parse ("12a" gives 0). type is 3 and
                        // typeDetail 0, isDeviceChanging is false, and QR, company, hold,
                        // benefits, purchase details and buttons are cleared. Only the name,
                        // image, expiry and these ticket keys come from the usage.
                        MyTicketInfoTicketKey(
                            saleAndUsageLink = it.saleAndUsageLink,
                            detailNo = it.detailNo
                        )
                    },
                    dummy = false,
                    purchaseDetails = null,
                    usageButton = "",
                    ticketDetailButton = "",
                    purchaseDetailButton = "",
                    isDeviceChanging = false
                )
            )

        } ?: emptyList(),
        changeDeviceGaldeBexPurchasedList = this.changeDeviceGaldeBexPurchasedList?.map { purchased ->
            GaldeBexPurchased(
                galdeBexCd = purchased.galdeBexCd,
                applicationId = purchased.applicationId,
                title = purchased.title,
                passengerType = purchased.passengerType,
                usagePurpose = purchased.usagePurpose,
                validPeriod = purchased.validPeriod,
                startDate = purchased.startDate,
                imageUrl = purchased.imageUrl,
                startButtonText = purchased.startButtonText,
                purchaseDetailText = purchased.purchaseDetailText,
                purchaseDetails = purchased.purchaseDetails?.map { detail ->
                    PurchaseDetail(
                        purchaseDate = detail.purchaseDate,
                        status = detail.status,
                        totalAmount = detail.totalAmount,
                        receiptNo = detail.receiptNo,
                        type = detail.type
                    )
                }
            )
        } ?: emptyList()
    )
}
