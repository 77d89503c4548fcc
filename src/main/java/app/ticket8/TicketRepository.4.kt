package app.ticket8

import app.remote.DetailMapper
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import mapping.toReplaceInfo
import ticket.ButtonInfo
import ticket.ButtonNoEnableControl
import ticket.Description
import ticket.TicketTermsOfUseHoldInfo
import ticket.TicketTermsOfUseOptionInfo
import ticketinfo.TicketInfoResult

class TicketRepository(
    private val api: DetailMapper,
    private val tokenProvider: ConfidentialInfoManager
) {

    /**
     * Null means the fetch failed or returned nothing. ActionRequiredApiException is still thrown.
     */
    suspend fun loadTermsOfUse(code: Int): TicketTermsOfUse? {
        // Only the fetch is guarded; mapping failures propagate to the caller.
        val dto = try {
            // If the cached value is null or not a String, the cast throws, and the generic catch
            // below turns that into a null result.
            val p = tokenProvider.getCachedValue() as String
            api.fetchDetail(p, code)
        } catch (e: ActionRequiredApiException) {
            // This catch must stay ahead of the generic one. Otherwise ActionRequiredApiException
            // would be swallowed into a null result instead of reaching the caller.
            throw e
        } catch (e: Exception) {
            null
        }
        if (dto == null) return null
        // Holds are grouped in useTypeList order. A hold whose ticketKindCd matches no use type is
        // dropped, and a use type code listed twice repeats its holds. Missing lists become empty,
        // never null.
        return TicketTermsOfUse(
            kindCd = dto.kindCd,
            qrFlag = dto.qrFlag,
            numberUnSelectableFlag = dto.numberUnSelectableFlag,
            description = dto.description.let {
                Description(
                    title = it.title,
                    message = it.message,
                    caution = it.caution.orEmpty()
                )
            },
            usageButton = dto.usageButton.let { ButtonInfo(text = it.text, enable = it.enable) },
            cancelButton = ButtonNoEnableControl(text = dto.cancelButton.text),
            nextButton = ButtonNoEnableControl(text = dto.nextButton.text),
            usageButtonBubbleMessage = dto.usageButtonBubbleMessage,
            preScanQrPopup = dto.preScanQrPopup?.let {
                PreScanQrPopup(
                    qrScanButton = ButtonNoEnableControl(text = it.qrScanButton.text),
                    cancelButton = ButtonNoEnableControl(text = it.cancelButton.text),
                    qrScanButtonBubbleMessage = it.qrScanButtonBubbleMessage,
                    produceTicket = it.produceTicket?.map { it.toReplaceInfo() } ?: emptyList(),
                    name = it.ticketName,
                    imageUrl = it.imageUrl
                )
            },
            ticketHoldList = dto.useTypeList?.flatMap { useType ->
                dto.holdList?.filter { it.ticketKindCd == useType.cd }?.map { holdItem ->
                    TicketTermsOfUseHoldInfo(
                        ticketKindCd = holdItem.ticketKindCd,
                        ticketKindName = useType.name.orEmpty(),
                        holdCount = holdItem.num,
                        ticketKeys = holdItem.ticketKeys?.map { MyTicketInfoTicketKey(it.ticketId, it.ticketKey) }
                            ?: emptyList(),
                        usageExtend = holdItem.usageExtend?.let { ticket.TicketUsageInfo(it.extendType, it.extendValue) }
                    )
                }.orEmpty()
            }.orEmpty(),
            benefitTicketList = dto.benefitList?.map { it.toReplaceInfo() } ?: emptyList(),
            optionList = dto.optionList?.map {
                TicketTermsOfUseOptionInfo(
                    optionCd = it.optionCd,
                    kind = it.kind,
                    lowExpenseDesc = it.text.orEmpty(),
                    usageGuideUrl = it.usageGuideUrl.orEmpty()
                )
            }.orEmpty()
        )
    }


    /**
     * Returns null on any failure except ActionRequiredApiException, which is rethrown so the
     * caller can act on it.
     */
    suspend fun fetchTicketInfo(token: String, ticketCd: String): TicketInfoResult? {
        return try {
            val p = tokenProvider.getCachedValue() as String
            api.fetchTicketInfo(p, token, ticketCd)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }


}
