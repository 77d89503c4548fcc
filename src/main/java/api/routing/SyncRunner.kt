package api.routing

import app.campaign2.CampaignList2
import app.campaign2.CampaignListData
import app.campaign.model.CampaignTicketInput
import network.HttpClient
import app.bff.param.Code
import app.bff.param.EmptyValue
import app.bff.param.PresentValue
import app.campaign2.CampaignListQuery
import request.BatchRequest
import request.ItemRequest

class SyncRunner(val client: HttpClient, val executor: GraphQlClient) {

    /**
     * Each input becomes one item, in the same order; an empty data list still sends a wrapped
     * empty list, not EmptyValue.
     */
    suspend fun sendBatch(
        header: String,
        data: List<CampaignTicketInput>
    ): CampaignList2 {
        val batchRequest = BatchRequest(
            items = data.map { input ->
                ItemRequest(
                    ticketCd = PresentValue(input.ticketCd),
                    // A missing kind code is sent as an empty value
                    ticketKindCd = input.ticketKindCd?.let { PresentValue(it) } ?: EmptyValue,
                    ticketAmount = PresentValue(input.ticketAmount),
                    ticketNumber = PresentValue(input.ticketNumber),
                    ticketTotalAmount = PresentValue(input.ticketTotalAmount),
                )
            }.let { PresentValue(it) },
        )

        return executor.executeQuery(header) {
            CampaignListQuery(batchRequest).let(client::query).execute<CampaignListData>()
        }.campaignList.apply {
            // apply returns the same campaignList after its procCode and msg are passed to
            // checkStatusCode.
            ApiExecutor.checkStatusCode(procCode, msg)
        }
    }

    suspend fun sendEmpty(
        header: String,
    ): CampaignList2 {
        // Unlike sendBatch, items is sent as EmptyValue instead of a list.
        val batchRequest = BatchRequest(
            items = EmptyValue,
        )

        return executor.executeQuery(header) {
            CampaignListQuery(batchRequest)
                .let(client::query)
                .execute<CampaignListData>()
        }.campaignList.apply {
            ApiExecutor.checkStatusCode(procCode, msg)
        }
    }

}
