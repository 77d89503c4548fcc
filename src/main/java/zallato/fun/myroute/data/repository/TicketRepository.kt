package zallato.`fun`.myroute.data.repository

import Ab.MyTicketDao
import Kb.TicketNoticeData
import Qc.Campaign
import fc.QrTicketIdDao
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.utils.AppUtils
import nb.BffApi
import nb.NtixApi
import ob.TicketService
import qb.TicketPurchaseRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TicketRepository(
    private val myTicketDao: MyTicketDao,
    private val qrTicketIdDao: QrTicketIdDao,
    private val ntixApi: NtixApi,
    private val bffApi: BffApi,
    private val locationRepository: LocationProvider,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
    private val restApi: TicketService,
) {
    companion object {}

    /**
     * Ticket category enum for categorizing different types of tickets
     */
    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4")
    }

    /**
     * Payment method enum for common payment types
     */
    enum class PaymentMethod(val payMeansCode: String?) {
        /**
         * NONE has no pay-means code.
         */
        CREDIT_CARD("1"), TOYOTA_WALLET("2"), PAYPAY("3"), NONE(null)
    }

    private val _ticketNoticeData = MutableStateFlow<TicketNoticeData?>(null)
    private val _unusedTicketCount = MutableStateFlow(0)
    private val _isServiceActive = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    /**
     * Nullable because a single used ticket may emit a null ticket name.
     */
    private val _serviceInfoName = MutableStateFlow<String?>("")
    private val _qrData = MutableStateFlow("")
    private val _message = MutableStateFlow("")
    val message: StateFlow<String> = _message.asStateFlow()
    private val _couponSections = MutableStateFlow<List<CouponSectionItem>>(emptyList())
    val couponSections: StateFlow<List<CouponSectionItem>> = _couponSections.asStateFlow()
    private val _mobilities = MutableStateFlow<List<Mobility>>(emptyList())
    val mobilities: StateFlow<List<Mobility>> = _mobilities.asStateFlow()

    /**
     * Get ticket detail using catalog information
     */
    private suspend fun fetchUsingTicketDetailFromCatalog(catalogInfo: TicketCatalogInfo): UsingTicketDetail? {
        // Throws a NullPointerException if ticketKey or cd is null. The key is passed to the DAO
        // as Gson JSON.
        val response = myTicketDao.getTicketDetail(
            AppUtils.gson().toJson(catalogInfo.ticketKey!!)!!,
            catalogInfo.cd!!
        )
        // Null when the DAO returns no row.
        return response?.let {
            AppUtils.gson().fromJson(it.data, UsingTicketDetail::class.java)
        }
    }

    /**
     * Get ticket detail using ticket keys
     */
    private suspend fun fetchUsingTicketDetailByKeys(ticketKey: List<MyTicketInfoTicketKey>): UsingTicketDetail? {
        val response = myTicketDao.getTicketKey(AppUtils.gson().toJson(ticketKey)!!)
        return response?.let {
            AppUtils.gson().fromJson(it.data, UsingTicketDetail::class.java)
        }
    }

    /**
     * Update the ticket count (used plus unused tickets)
     */
    private suspend fun updateUnusedTicketCount(ticketNoticeData: TicketNoticeData) {
        // With no unused-ticket list the previous count stays. The count is used plus unused, so 1
        // used and 2 unused emit 3.
        if (ticketNoticeData.unusedTicketInfo == null) {
            return
        }
        val unusedTicketCount =
            ticketNoticeData.usedTicketInfo.size + ticketNoticeData.unusedTicketInfo.size
        _unusedTicketCount.emit(unusedTicketCount)
    }

    /**
     * Update ticket notice data based on usage status
     */
    private suspend fun updateTicketNotice(ticketNoticeData: TicketNoticeData) {
        // An empty used list marks the service inactive and returns before the name, loading and
        // QR flows are touched.
        _isServiceActive.emit(ticketNoticeData.usedTicketInfo.isNotEmpty())
        if (ticketNoticeData.usedTicketInfo.isEmpty()) {
            _isServiceActive.emit(false)
            return
        }

        // For one ticket its name is shown and loading ends. For several, the name is blanked,
        // loading stays on and qrData holds the count as text, such as "3".
        if (ticketNoticeData.usedTicketInfo.size == 1) {
            val usingTicketDetail = ticketNoticeData.usedTicketInfo.firstOrNull()
            _serviceInfoName.emit(usingTicketDetail?.ticketName)
            _isLoading.emit(false)
        } else {
            _serviceInfoName.emit("")
            _isLoading.emit(true)
            _qrData.emit(ticketNoticeData.usedTicketInfo.size.toString())
        }

    }

    /**
     * Build ticket purchase request based on ticket type and parameters
     */
    private suspend fun buildPurchaseRequest(
        ticketData: Ticket,
        totalPrice: String,
        paymentMeanCode: String,
        paymentDetailCode: String?,
        ticketType: TicketTypePattern,
        campaign: Campaign?,
        paymentInfo: String?,
        token: String
    ): TicketPurchaseRequest {
        // Insurance options are built only for TICKET_WITH_INSURANCE with a non-empty option list;
        // otherwise options is null. One entry is made per option and user pair, each holding a
        // single user, so 2 options and 3 users give 6 entries. With no insured users the result
        // is an empty list, not null.
        val insurances = if (ticketData.optionList.isNotEmpty() &&
            ticketType == TicketTypePattern.TICKET_WITH_INSURANCE
        ) {
            mutableListOf<TicketPurchaseRequest.InsuranceOption>().apply {
                ticketData.optionList.forEach { option ->
                    val insuranceUserList = mutableListOf<TicketPurchaseRequest.InsuranceOption>()
                    ticketData.ticketInsuranceUserInfo.forEach { purchaseInsuranceInfoEntity ->
                        insuranceUserList.add(
                            TicketPurchaseRequest.InsuranceOption(
                                optionCd = option.cd.toString(),
                                users = listOf(
                                    TicketPurchaseRequest.InsuranceOption.InsuranceUser(
                                        divisionCd = purchaseInsuranceInfoEntity.usagekind.toString(),
                                        firstName = purchaseInsuranceInfoEntity.firstName,
                                        lastName = purchaseInsuranceInfoEntity.lastName
                                    )
                                )
                            )
                        )
                    }
                    addAll(insuranceUserList)
                }
            }
        } else {
            null
        }

        // One price item per price entry, with the numbers sent as strings. A null name throws.
        val priceItems = mutableListOf<TicketPurchaseRequest.PriceItem>().apply {
            ticketData.ticketPrice.forEach {
                add(
                    TicketPurchaseRequest.PriceItem(
                        count = it.currentCount.toString(),
                        divisionCd = it.cd.toString(),
                        divisionName = it.name!!,
                        priceId = it.ticketPriceId.toString()
                    )
                )
            }
        }

        // Campaign info is sent only when cd, discountAmount and ticketKindCd are all non-null; a
        // partly filled campaign sends null.
        val campaignInfo = if (campaign?.cd != null && campaign?.discountAmount != null && campaign?.ticketKindCd != null) {
            TicketPurchaseRequest.CampaignInfo(
                campaignCd = campaign.cd,
                discountAmount = campaign.discountAmount,
                memberId = confidentialInfoRepository.getUserId(),
                productKindCds = listOf(campaign.ticketKindCd.toString())
            )
        } else {
            null
        }

        return TicketPurchaseRequest(
            cartCd = ticketData.cd.toString(),
            priceInfo = priceItems,
            payAmount = totalPrice,
            payMeansCd = paymentMeanCode,
            payMeansDetailCd = paymentDetailCode,
            nonce = paymentInfo,
            campaign = campaignInfo,
            options = insurances,
            versionName = token
        )
    }
}
